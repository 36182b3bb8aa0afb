/*
 * Holds a set of Disposables and disposes them all at once. Changes happen under the object's
 * monitor. The volatile disposed flag is read before and after locking, so calls after disposal
 * return early without taking the lock. Once disposed, add disposes the incoming item at once and
 * returns false. delete only detaches an item, while remove detaches it and then disposes it.
 * dispose swaps the list out under the lock and then disposes the items outside it through
 * disposeAll.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class DisposableGroup implements Disposable, DisposableContainer {

    /**
     * Created on the first add and set back to null by dispose, so null means either nothing has
     * been added yet or the group is disposed.
     */
    public List<Disposable> disposables;

    public volatile boolean disposed;

    @Override
    public boolean add(Disposable d) {
        Objects.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> ds = disposables;
                    if (ds == null) {
                        ds = new LinkedList<>();
                        disposables = ds;
                    }
                    ds.add(d);
                    return true;
                }
            }
        }
        // Reached only when the group is already disposed; the item is disposed here so it does
        // not outlive the group.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable resource) {
        if (delete(resource)) {
            resource.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        // Returns false for an item that is not held or when the group is disposed. It never calls
        // dispose on the item.
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            List<Disposable> ds = disposables;
            if (ds != null && ds.remove(disposable)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Every item is disposed even when an earlier one throws. Fatal errors are rethrown
     * immediately by throwIfFatal. A single collected error is passed through
     * ExceptionHelper.wrapOrThrow, and two or more are thrown together as a CompositeException.
     */
    public void disposeAll(List<Disposable> disposables) {
        if (disposables == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Disposable d : disposables) {
            try {
                d.dispose();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(e);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Setting the flag and detaching the list together under the lock makes a concurrent
            // add see disposed and dispose its own item. The items are then disposed after the
            // lock is released.
            disposed = true;
            set = disposables;
            disposables = null;
        }
        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
