/*
 * Runnable that carries one group query's routing data. When run, it either starts the query at
 * its current attempt (mode 0) or starts a retry with the attempt raised by one (mode 1). The two
 * constructors take the same values in a different parameter order, and that order alone selects
 * the mode.
 */
package com.prilarex.payments;

import com.android.billingclient.api.QueryProductDetailsParams;

public final class PriceFetchTask implements Runnable {
    public final PriceFetcher fetcher;
    public final QueryProductDetailsParams params;
    public final PriceFetcher.FetchState state;
    public final int index;
    public final String productType;
    public final int attempt;
    /**
     * 0 runs the query now; any other value takes the retry path.
     */
    public final int mode;

    /**
     * Used by queryProductDetails for both first attempts and resubmitted retries.
     */
    public PriceFetchTask(
            PriceFetcher fetcher,
            QueryProductDetailsParams params,
            PriceFetcher.FetchState state,
            int index,
            String productType,
            int attempt) {
        this.mode = 0;
        this.fetcher = fetcher;
        this.params = params;
        this.state = state;
        this.index = index;
        this.productType = productType;
        this.attempt = attempt;
    }

    /**
     * Used by onQueryFinished for the delayed retry; attempt is the attempt that just failed.
     */
    public PriceFetchTask(
            PriceFetcher fetcher,
            PriceFetcher.FetchState state,
            int index,
            String productType,
            QueryProductDetailsParams params,
            int attempt) {
        this.mode = 1;
        this.fetcher = fetcher;
        this.state = state;
        this.index = index;
        this.productType = productType;
        this.params = params;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PriceFetcher.forwardQueryProductDetails(
                    this.fetcher,
                    this.params,
                    this.state,
                    this.index,
                    this.productType,
                    this.attempt);
                break;
            default:
                PriceFetcher.forwardQueryRetry(
                    this.fetcher,
                    this.params,
                    this.state,
                    this.index,
                    this.productType,
                    this.attempt);
                break;
        }
    }
}
