// Stand-in for androidx.databinding:databinding-adapters (not served): the adapters library's BR, whose
// only property id is _all.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
