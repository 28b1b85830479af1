/*
 * Fills a mask with the characters of a string, and passes alphanumeric normalisation through to
 * StringUtils2.
 */
package br.com.velrerix.presentation.utils;

import br.com.velrerix.format.StringUtils2;

public class TextTemplate {
    // '#' takes the next character of text, '$' becomes a space, anything else is copied
    public static String formatTemplate(String template, String text) {
        // Null or empty text gives an empty result even when the template has literal characters.
        // template itself must not be null.
        if (text == null || text.isEmpty()) {
            return "";
        }

        StringBuilder formattedString = new StringBuilder();
        char currentCharToInsert;

        int index = 0;
        for (char character : template.toCharArray()) {
            switch (character) {
                case '#':
                    // When the text runs out, charAt throws and the output so far is returned,
                    // cutting the template at that '#'. For example, "(##)$###" with "1234" gives
                    // "(12) 34". Characters of text beyond the number of '#' marks are dropped.
                    try {
                        currentCharToInsert = text.charAt(index);
                        formattedString.append(currentCharToInsert);
                        index++;
                    } catch (Exception e) {
                        return formattedString.toString();
                    }
                    break;
                case '$':
                    formattedString.append(" ");
                    break;
                default:
                    formattedString.append(character);
                    break;
            }
        }
        return formattedString.toString();
    }

    public static String normalizeText(String text) {
        return StringUtils2.normalizeToAlphanumeric(text);
    }
}
