package androidx.lifecycle;

/**
 * Stand-in for the minified name of androidx.lifecycle.MutableLiveData: each short member hands
 * on to the real one.
 */
public class G_2 extends MutableLiveData {
    public G_2() {
        super();
    }

    public G_2(Object value) {
        super(value);
    }

    /** getValue */
    public final Object d() {
        return getValue();
    }

    /** observe */
    public final void e(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    /** observeForever */
    public final void f(Observer observer) {
        observeForever(observer);
    }

    /** postValue */
    public final void i(Object value) {
        postValue(value);
    }

    /** removeObserver */
    public final void j(Observer observer) {
        removeObserver(observer);
    }

    /** setValue */
    public final void k(Object value) {
        setValue(value);
    }
}
