/*
 * Activity-scoped component that combines three concert modules with AppComponent's bindings and
 * injects one activity and three fragments.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.ConcertDetailModule;
import com.dralaren.jay.injector.modules.ConcertSingerModule;
import com.dralaren.jay.injector.modules.ConcertSongModule;
import com.dralaren.jay.views.activities.concert.ConcertBuyTicketFragment;
import com.dralaren.jay.views.activities.concert.ConcertDetailActivity;
import com.dralaren.jay.views.activities.concert.SingerIntroduceFragment;
import com.dralaren.jay.views.activities.concert.SongIntroduceFragment;

import dagger.Component;

@ActivityScope @Component(modules = { ConcertDetailModule.class, ConcertSingerModule.class, ConcertSongModule.class },
    dependencies = { AppComponent.class }) public interface ConcertComponent {
  ConcertDetailActivity injectConcertDetailActivity(ConcertDetailActivity activity);

  // Unlike injectConcertDetailActivity, the fragment methods return nothing. Fragments share the
  // activity's scoped instances only when they are injected by the same component instance.
  void injectConcertBuyTicketFragment(ConcertBuyTicketFragment fragment);

  void injectSingerIntroduceFragment(SingerIntroduceFragment fragment);

  void injectSongIntroduceFragment(SongIntroduceFragment fragment);
}
