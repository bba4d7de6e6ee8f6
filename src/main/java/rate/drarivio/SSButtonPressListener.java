/*
 * Action run by a dialog button; QuitPressListener and RateActionListener implement it, and
 * CloseClickListener invokes it.
 */
package rate.drarivio;

interface SSButtonPressListener {

	void onPress();

}
