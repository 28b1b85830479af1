/*
 * Keeps each user's credit cards in a separate Paper book named after the user id, holding the
 * card list and a counter of the last assigned id. addCard increments that counter and stamps the
 * card before appending, so ids run 1, 2, 3 per user and are not handed out again after a removal.
 */
package br.com.velrerix.cache;

import br.com.velrerix.models.CreditCard;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class CreditCardCache {

    private static Book openBook(String id) {
        String key = String.format("book_credit_card_%s", id);
        return Paper.book(key);
    }


    public static List<CreditCard> getCards(Long userId) {
        return openBook(String.valueOf(userId)).read("key_credit_card", new ArrayList<>());

    }

    public static boolean hasCards(Long idf) {
        return !getCards(idf).isEmpty();
    }

    public static void removeCard(Long userId, Integer cardId) {
        Book book = openBook(String.valueOf(userId));
        // Matches by id and removes only the first hit; an unknown cardId leaves the list
        // unchanged, though it is still written back.
        ArrayList<CreditCard> cards = book.read("key_credit_card", new ArrayList<>());
        for (int i = 0; i < cards.size(); i++) {
            CreditCard creditCard = cards.get(i);
            if (creditCard.getId().equals(cardId)) {
                cards.remove(i);
                break;
            }
        }

        book.write("key_credit_card", cards);
    }

    public static CreditCard addCard(Long userId, CreditCard card) {
        Book book = openBook(String.valueOf(userId));
        // With no counter stored this reads 0, so the first card gets id 1.
        Integer lastId = book.read("key_last_id_credit_card", 0) + 1;
        card.setId(lastId);
        List<CreditCard> cards = book.read("key_credit_card", new ArrayList<>());
        cards.add(card);
        book.write("key_credit_card", cards);
        book.write("key_last_id_credit_card", lastId);

        return card;
    }
}
