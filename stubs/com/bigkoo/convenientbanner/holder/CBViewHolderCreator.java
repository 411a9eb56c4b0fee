// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner), which is not served here: gives a new holder for each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {

    Holder createHolder();
}
