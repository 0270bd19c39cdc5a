/*
 * Completion callback that does nothing, used where only errors matter, as in
 * NewsPushHandler.handleToken.
 */
package ru.pelraro.portal.services.push;

final class NoOpAction implements io.reactivex.functions.Action {
    
    public static final NoOpAction INSTANCE = new NoOpAction();
    
    private NoOpAction() {
    }
    
    @Override
    public final void run() {
    }
}
