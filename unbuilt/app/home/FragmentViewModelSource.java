package app.home;

/**
 * Twin of FragmentViewModelSource: variant 1 gives creation extras, which lifecycle 2.3.1 lacks.
 */
public final class FragmentViewModelSource extends Z6.i_2 implements Y6.a_2 {
    public final Object a() {
        switch (this.variant) {
            case 1:
                // Nothing is cached. Each call reads the fragment's N() result again.
                return this.fragment.N().b();
        }
    }
}
