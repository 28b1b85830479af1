/*
 * Declares showError, which takes a message, and a no-argument onRetry callback.
 */
package br.com.velrerix.presentation.pagination;

public interface ErrorView {

    void showError(String message);

    void onRetry();

}
