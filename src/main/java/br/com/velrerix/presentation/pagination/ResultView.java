package br.com.velrerix.presentation.pagination;

/**
 * Declares onResult, taking a quantity and a message, and a no-argument onEmpty.
 */
public interface ResultView {

    void onResult(int quantity, String message);

    void onEmpty();

}
