/*
 * Dagger Factory for ConcertDetailsPresenter that, on every get(), asks its provider for a
 * ConcertDetail and passes it to ConcertDetailModule.provideConcertDetailsPresenter. No presenter
 * is cached here; create and the constructor produce the same factory.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.concert.ConcertDetail;
import com.dralaren.jay.mvp.presenters.concert.ConcertDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConcertDetailModule_ProvideConcertDetailsPresenterFactory implements Factory<ConcertDetailsPresenter> {
    private final ConcertDetailModule module;

    private final Provider<ConcertDetail> concertDetailProvider;

    /**
     * With assertions disabled these checks are skipped, so a null module or provider surfaces
     * only at get().
     */
    public ConcertDetailModule_ProvideConcertDetailsPresenterFactory(ConcertDetailModule module, Provider<ConcertDetail> concertDetailProvider) {
        assert module != null;
        this.module = module;
        assert concertDetailProvider != null;
        this.concertDetailProvider = concertDetailProvider;
    }

    @Override
    public ConcertDetailsPresenter get() {
        // A null return from the module method makes checkNotNull throw a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
                module.provideConcertDetailsPresenter(concertDetailProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConcertDetailsPresenter> create(ConcertDetailModule module, Provider<ConcertDetail> concertDetailProvider) {
        return new ConcertDetailModule_ProvideConcertDetailsPresenterFactory(module, concertDetailProvider);
    }
}
