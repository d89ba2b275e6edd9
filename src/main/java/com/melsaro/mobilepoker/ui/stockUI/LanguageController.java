/*
 * Picks the text that matches the device language from a set of translations.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import com.melsaro.mobilepoker.communication.server.messages.data.TranslatableData;

import java.util.Locale;

public class LanguageController {

    public String getStringTranslation(TranslatableData[] translatableDataArray) {
        // Null or empty input gives an empty string.
        if (translatableDataArray == null || translatableDataArray.length == 0) {
            return "";
        }
        // Locale gives a language code such as en, compared case-insensitively. Example: with
        // device language de and entries en and fr, the en text is used because it comes first.
        String language = Locale.getDefault().getLanguage();
        for (TranslatableData translatableData : translatableDataArray) {
            if (language.equalsIgnoreCase(translatableData.getLanguage())) {
                return translatableData.getText();
            }
        }
        return translatableDataArray[0].getText();
    }
}
