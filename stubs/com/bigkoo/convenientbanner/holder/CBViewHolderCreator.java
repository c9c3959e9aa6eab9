// Stand-in for ConvenientBanner's CBViewHolderCreator (com.bigkoo.convenientbanner.holder, not
// served by any registry): makes a new Holder for each banner page. Callers implement it under
// either name, createHolder() or b(); each answers through the other.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {

    default Object b() {
        return createHolder();
    }

    default Holder createHolder() {
        return (Holder) b();
    }
}
