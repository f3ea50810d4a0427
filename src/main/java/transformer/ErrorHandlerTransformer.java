package transformer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.CompletableSubject;

/**
 * Binds a request to its screen: the stream ends (without an error) when the screen is destroyed,
 * so no answer reaches a finished activity. Call on the main thread.
 */
public final class ErrorHandlerTransformer {
    private ErrorHandlerTransformer() {
    }

    public static <T> ObservableTransformer<T, T> create(LifecycleOwner owner) {
        CompletableSubject destroyed = CompletableSubject.create();
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroyed.onComplete();
            }
        });
        return upstream -> upstream.takeUntil(destroyed.toObservable());
    }
}
