/*
 * Fixed RateText table. RateDialogTest expects pt-BR to get "ptbr", de-AT the "de" text and fr the
 * "en" text.
 */
package rate.drarivio;

import java.util.HashMap;

/**
 * RateText by language, or language plus country, in lower case.
 */
final class TextMap extends HashMap<String, RateText> {

	TextMap() {
		put("en", new RateText("Rate this app",
				"If you enjoy this app, please take a moment to rate it. Thank you!",
				"Rate now"));
		put("de", new RateText("App bewerten",
				"Wenn dir diese App gefällt, nimm dir bitte einen Moment Zeit, sie zu bewerten. Danke!",
				"Jetzt bewerten"));
		// Language plus country in lower case with no separator: the locale pt_BR gives "ptbr".
		put("ptbr", new RateText("Avalie este app",
				"Se você gosta deste app, reserve um momento para avaliá-lo. Obrigado!",
				"Avaliar agora"));
	}
}
