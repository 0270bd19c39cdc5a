package ru.pelraro.portal.di;

import java.util.Collection;

import ru.pelraro.portal.R;
import ru.pelraro.portal.data.favorites.PageImageSaver;
import ru.pelraro.portal.domain.web.WebInfoProvider;
import ru.pelraro.portal.domain.web.WebInteractor;
import ru.pelraro.portal.domain.web.WebInteractorImpl;
import ru.pelraro.portal.repository.MailRepository;
import ru.pelraro.portal.repository.SettingsRepository;
import ru.pelraro.portal.repository.StatsRepository;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.BookmarkStats;
import ru.pelraro.portal.services.analytics2.BrowserEvents;
import ru.pelraro.portal.services.log.Logger;
import ru.pelraro.portal.services.connection.ConnectionMonitor;
import ru.pelraro.portal.services.toast.ToastPresenter;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.ui.web.FavsAnalyticsHelper;
import ru.pelraro.portal.ui.web.WebErrorFactory;
import ru.pelraro.portal.ui.web.WebViewModel;
import ru.pelraro.portal.util.Clock;
import ru.pelraro.portal.util.UrlHandler;
import ru.pelraro.portal.resources.ResourceProvider;

public final class WebModuleKt {
   /**
    * The module is built once, when the class is initialised. getWebModule always returns this
    * same object.
    */
   private static final c.d.a.b_2<org.koin.b.b_2, org.koin.c.a.a_2> webModule = org.koin.c.c.a_2.a(null, false, false, (c.d.a.b_2)WebModuleKt.Definition.INSTANCE, 7, null);

   public static final c.d.a.b_2<org.koin.b.b_2, org.koin.c.a.a_2> getWebModule() {
      return webModule;
   }

   // Registers the web screen dependencies; all but the view model live in the "web" scope.
   static final class Definition extends c.d.b.j implements c.d.a.b_2 {
      /**
       * Definition holds no state, so one shared instance serves every module build.
       */
      public static final WebModuleKt.Definition INSTANCE = new WebModuleKt.Definition();

      Definition() {
         super(1);
      }

      @Override
      public Object a(Object o) {
         a((org.koin.c.a.a_2)o);
         return c.q.a;
      }

      public final void a(org.koin.c.a.a_2 scop3) {
         c.d.b.i.b(scop3, "$receiver");
         c.d.a.b_2 browserEventsFactory = (c.d.a.b_2)(new BrowserEventsDefinition(scop3));
         // Each definition is added to the module's collection and then tagged with the "web"
         // scope name. Any new scoped dependency needs both steps, like the others here.
         org.koin.c.b.a_2 browserEventsDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(BrowserEvents.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, browserEventsFactory, 140, null);
         ((Collection)scop3.a()).add(browserEventsDefinition);
         org.koin.b.f.a_2.a(browserEventsDefinition, "web");
         // Factories that need no other dependencies reuse a shared INSTANCE. Factories that
         // resolve dependencies keep a reference to the module and are created per registration.
         c.d.a.b_2 webErrorFactory = (c.d.a.b_2)WebErrorFactoryDefinition.INSTANCE;
         org.koin.c.b.a_2 webErrorDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(WebErrorFactory.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, webErrorFactory, 140, null);
         ((Collection)scop3.a()).add(webErrorDefinition);
         org.koin.b.f.a_2.a(webErrorDefinition, "web");
         c.d.a.b_2 infoFactory = (c.d.a.b_2)WebInfoProviderDefinition.INSTANCE;
         org.koin.c.b.a_2 infoDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(WebInfoProvider.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, infoFactory, 140, null);
         ((Collection)scop3.a()).add(infoDefinition);
         org.koin.b.f.a_2.a(infoDefinition, "web");
         // This is registered under the WebInteractor interface even though the factory returns
         // WebInteractorImpl. Lookups must ask for WebInteractor, as the view model factory does.
         c.d.a.b_2 webInteractorFactory = (c.d.a.b_2)(new WebInteractorDefinition(scop3));
         org.koin.c.b.a_2 webInteractorDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(WebInteractor.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, webInteractorFactory, 140, null);
         ((Collection)scop3.a()).add(webInteractorDefinition);
         org.koin.b.f.a_2.a(webInteractorDefinition, "web");
         c.d.a.b_2 favsFactory = (c.d.a.b_2)(new FavsAnalyticsHelperDefinition(scop3));
         org.koin.c.b.a_2 favsDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(FavsAnalyticsHelper.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, favsFactory, 140, null);
         ((Collection)scop3.a()).add(favsDefinition);
         org.koin.b.f.a_2.a(favsDefinition, "web");
         c.d.a.b_2 urlFactory = (c.d.a.b_2)(new UrlHandlerDefinition(scop3));
         org.koin.c.b.a_2 urlDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(UrlHandler.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, urlFactory, 140, null);
         ((Collection)scop3.a()).add(urlDefinition);
         org.koin.b.f.a_2.a(urlDefinition, "web");
         c.d.a.b_2 viewModelFactory = (c.d.a.b_2)(new WebViewModelDefinition(scop3));
         // This is the only Factory definition. Each request builds a new view model from the
         // caller's parameters, rather than sharing one instance within the scope.
         org.koin.c.b.a_2 viewModelDefinition = new org.koin.c.b.a_2<>("", c.d.b.q.a(WebViewModel.class), null, null, org.koin.c.b.b_2.Factory, false, false, null, viewModelFactory, 140, null);
         ((Collection)scop3.a()).add(viewModelDefinition);
      }
   }

   static final class BrowserEventsDefinition extends c.d.b.j implements c.d.a.b_2<org.koin.b.c.a_2, BrowserEvents> {
      final org.koin.c.a.a_2 module;

      BrowserEventsDefinition(org.koin.c.a.a_2 module) {
         super(1);
         this.module = module;
      }

      @Override
      public final BrowserEvents a(org.koin.b.c.a_2 params) {
         c.d.b.i.b(params, "it");
         // The screen label is read from resources once, when BrowserEvents is created. Later
         // changes to the resource value are not reflected in an existing instance.
         return new BrowserEvents(((ResourceProvider)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(ResourceProvider.class), null, org.koin.b.c.b_2.a()))).getString(R.string.analytics_web_screen));
      }
   }

   static final class WebErrorFactoryDefinition extends c.d.b.j implements c.d.a.b_2<org.koin.b.c.a_2, WebErrorFactory> {
      public static final WebErrorFactoryDefinition INSTANCE = new WebErrorFactoryDefinition();

      WebErrorFactoryDefinition() {
         super(1);
      }

      @Override
      public final WebErrorFactory a(org.koin.b.c.a_2 params) {
         c.d.b.i.b(params, "it");
         return new WebErrorFactory();
      }
   }

   static final class WebInfoProviderDefinition extends c.d.b.j implements c.d.a.b_2<org.koin.b.c.a_2, WebInfoProvider> {
      public static final WebInfoProviderDefinition INSTANCE = new WebInfoProviderDefinition();

      WebInfoProviderDefinition() {
         super(1);
      }

      @Override
      public final WebInfoProvider a(org.koin.b.c.a_2 params) {
         c.d.b.i.b(params, "it");
         return new WebInfoProvider();
      }
   }

   static final class WebInteractorDefinition extends c.d.b.j implements c.d.a.b_2<org.koin.b.c.a_2, WebInteractorImpl> {
      final org.koin.c.a.a_2 module;

      WebInteractorDefinition(org.koin.c.a.a_2 module) {
         super(1);
         this.module = module;
      }

      @Override
      public final WebInteractorImpl a(org.koin.b.c.a_2 params) {
         c.d.b.i.b(params, "it");
         StatsRepository statsRepository = (StatsRepository)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(StatsRepository.class), null, org.koin.b.c.b_2.a()));
         MailRepository mailRepository = (MailRepository)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(MailRepository.class), null, org.koin.b.c.b_2.a()));
         ConnectionMonitor connectionMonitor = (ConnectionMonitor)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(ConnectionMonitor.class), null, org.koin.b.c.b_2.a()));
         // The variable named interactor holds the WebInfoProvider registered above. It is the
         // fourth constructor argument, not the interactor itself.
         WebInfoProvider interactor = (WebInfoProvider)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(WebInfoProvider.class), null, org.koin.b.c.b_2.a()));
         PageImageSaver pageImageSaver = (PageImageSaver)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(PageImageSaver.class), null, org.koin.b.c.b_2.a()));
         SettingsRepository settingsRepository = (SettingsRepository)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(SettingsRepository.class), null, org.koin.b.c.b_2.a()));
         Clock clock = (Clock)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(Clock.class), null, org.koin.b.c.b_2.a()));
         // Every argument has a distinct type, so a reordering here fails to compile instead of
         // miswiring.
         return new WebInteractorImpl(statsRepository, mailRepository, connectionMonitor, interactor, pageImageSaver, settingsRepository, clock);
      }
   }

   static final class FavsAnalyticsHelperDefinition extends c.d.b.j implements c.d.a.b_2<org.koin.b.c.a_2, FavsAnalyticsHelper> {
      final org.koin.c.a.a_2 module;

      FavsAnalyticsHelperDefinition(org.koin.c.a.a_2 module) {
         super(1);
         this.module = module;
      }

      @Override
      public final FavsAnalyticsHelper a(org.koin.b.c.a_2 params) {
         c.d.b.i.b(params, "it");
         EventLogger logger = (EventLogger)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(EventLogger.class), null, org.koin.b.c.b_2.a()));
         // This resolves the same BrowserEvents type that the view model requests. Both consumers
         // therefore depend on BrowserEvents being registered in this module.
         BrowserEvents browserStats = (BrowserEvents)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(BrowserEvents.class), null, org.koin.b.c.b_2.a()));
         return new FavsAnalyticsHelper(logger, browserStats);
      }
   }

   static final class UrlHandlerDefinition extends c.d.b.j implements c.d.a.b_2<org.koin.b.c.a_2, UrlHandler> {
      final org.koin.c.a.a_2 module;

      UrlHandlerDefinition(org.koin.c.a.a_2 module) {
         super(1);
         this.module = module;
      }

      @Override
      public final UrlHandler a(org.koin.b.c.a_2 params) {
         c.d.b.i.b(params, "it");
         Navigator navigator = (Navigator)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(Navigator.class), null, org.koin.b.c.b_2.a()));
         ResourceProvider resources = (ResourceProvider)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(ResourceProvider.class), null, org.koin.b.c.b_2.a()));
         return new UrlHandler(navigator, resources);
      }
   }

   static final class WebViewModelDefinition extends c.d.b.j implements c.d.a.b_2<org.koin.b.c.a_2, WebViewModel> {
      final org.koin.c.a.a_2 module;

      WebViewModelDefinition(org.koin.c.a.a_2 module) {
         super(1);
         this.module = module;
      }

      @Override
      public final WebViewModel a(org.koin.b.c.a_2 params) {
         // The view model takes four positional parameters from its caller, in this order:
         // useExistingAccount (Boolean), replaceExistingPage (Boolean), url (String) and
         // redirectPrefix (String). A wrong type at any position fails with a ClassCastException.
         // A null Boolean fails with a NullPointerException when it is unboxed.
         c.d.b.i.b(params, "<name for destructuring parameter 0>");
         boolean useExistingAccount = ((Boolean)params.a()).booleanValue();
         boolean replaceExistingPage = ((Boolean)params.b()).booleanValue();
         String url = (String)params.c();
         String redirectPrefix = (String)params.d();
         WebInteractor interactor = (WebInteractor)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(WebInteractor.class), null, org.koin.b.c.b_2.a()));
         EventLogger eventLogger = (EventLogger)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(EventLogger.class), null, org.koin.b.c.b_2.a()));
         Logger logger = (Logger)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(Logger.class), null, org.koin.b.c.b_2.a()));
         BrowserEvents browserStats = (BrowserEvents)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(BrowserEvents.class), null, org.koin.b.c.b_2.a()));
         Navigator navigator = (Navigator)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(Navigator.class), null, org.koin.b.c.b_2.a()));
         ResourceProvider resources = (ResourceProvider)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(ResourceProvider.class), null, org.koin.b.c.b_2.a()));
         BookmarkStats bookmarkStats = (BookmarkStats)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(BookmarkStats.class), null, org.koin.b.c.b_2.a()));
         FavsAnalyticsHelper statHelper = (FavsAnalyticsHelper)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(FavsAnalyticsHelper.class), null, org.koin.b.c.b_2.a()));
         ToastPresenter toastPresenter = (ToastPresenter)module.f().a().a(new org.koin.b.b.d_2("", c.d.b.q.a(ToastPresenter.class), null, org.koin.b.c.b_2.a()));
         // Both Boolean flags and both Strings sit apart in this argument list, so swapping
         // useExistingAccount with replaceExistingPage, or url with redirectPrefix, still compiles
         // and silently changes behaviour. Match the WebViewModel constructor order exactly.
         return new WebViewModel(interactor, eventLogger, logger, browserStats, navigator, resources, useExistingAccount, replaceExistingPage, url, bookmarkStats, statHelper, redirectPrefix, toastPresenter);
      }
   }
}
