package br.com.velrerix.presentation.pagination;

/**
 * Declares showMessage, taking a message string, and a no-argument onDismiss.
 */
public interface LoadingView {

    void showMessage(String message);

    void onDismiss();
}
