package androidx.lifecycle;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A MutableLiveData that does not replay: an observer gets only the values set after it started
 * observing, never the one that was there before (no "sticky" event after a rotation or when a
 * page observes late).
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {

    private final AtomicInteger currentVersion = new AtomicInteger(-1);

    public UnPeekLiveData() {
        super();
    }

    public UnPeekLiveData(T value) {
        super(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new ObserverWrapper(observer, currentVersion.get()));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(new ObserverWrapper(observer, currentVersion.get()));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        if (observer instanceof UnPeekLiveData.ObserverWrapper) {
            super.removeObserver(observer);
        } else {
            super.removeObserver(new ObserverWrapper(observer, -1));
        }
    }

    @Override
    public void setValue(T value) {
        currentVersion.getAndIncrement();
        super.setValue(value);
    }

    private class ObserverWrapper implements Observer<T> {
        private final Observer<? super T> observer;
        private final int startVersion;

        ObserverWrapper(Observer<? super T> observer, int startVersion) {
            this.observer = observer;
            this.startVersion = startVersion;
        }

        @Override
        public void onChanged(T t) {
            if (currentVersion.get() > startVersion) {
                observer.onChanged(t);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof UnPeekLiveData.ObserverWrapper) {
                return observer.equals(((UnPeekLiveData<?>.ObserverWrapper) o).observer);
            }
            return observer.equals(o);
        }

        @Override
        public int hashCode() {
            return observer.hashCode();
        }
    }
}
