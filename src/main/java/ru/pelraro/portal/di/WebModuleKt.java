/*
 * Builds the Koin module that tells the container how to create the objects behind the web screen.
 * The static field holds the module lambda, and Koin invokes it to run Definition.a, which
 * registers seven bean definitions keyed by Kotlin class. Each definition wraps a small factory
 * class, and Koin calls that factory's invoke only when an instance is requested. Factories that
 * need collaborators capture the ModuleDefinition and look each collaborator up through its Koin
 * context at that moment, so the order of registration does not decide when dependencies are
 * built. Only the view model factory reads caller-supplied parameters: two booleans followed by
 * two strings.
 */
package ru.pelraro.portal.di;

import java.util.Collection;

import ru.pelraro.portal.R;
import ru.pelraro.portal.data.favorites.PageImageSaver;
import ru.pelraro.portal.domain.web.WebInfoProvider;
import ru.pelraro.portal.interactors.web.WebInteractor;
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

/**
 * Holds the module as a private constant and exposes it only through a static getter, so the class
 * has no other state or behaviour.
 */
public final class WebModuleKt {
   /**
    * Built once when the class is initialised. Koin's module function wraps Definition.INSTANCE,
    * and the result is a function from a KoinContext to a ModuleDefinition that Koin runs when the
    * module is loaded.
    */
   private static final kotlin.jvm.functions.Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> webModule = org.koin.dsl.module.ModuleKt.module("", false, false, (kotlin.jvm.functions.Function1)WebModuleKt.Definition.INSTANCE);

   /**
    * Returns the same lambda on every call, so every caller passes the identical module object to
    * Koin.
    */
   public static final kotlin.jvm.functions.Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> getWebModule() {
      return webModule;
   }

   // Registers the web screen dependencies; all but the view model live in the "web" scope.
   static final class Definition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
      /**
       * One shared instance is enough because this lambda captures nothing and keeps no state
       * between calls.
       */
      public static final WebModuleKt.Definition INSTANCE = new WebModuleKt.Definition();

      Definition() {
         // Passing 1 to the Lambda constructor records the arity, matching the single receiver
         // argument that Function1 takes.
         super(1);
      }

      @Override
      public Object invoke(Object o) {
         // Casts the untyped argument and delegates to a. Anything other than a ModuleDefinition
         // fails here with a ClassCastException. Unit is returned only because Function1 must
         // return a value.
         a((org.koin.dsl.context.ModuleDefinition)o);
         return kotlin.Unit.INSTANCE;
      }

      /**
       * Every bean follows the same steps: build a factory, wrap it in a BeanDefinition keyed by
       * the Kotlin class, add it to scop3's definition list and, for all but the last, tag it with
       * the scope name. Nothing is instantiated here, because the factories are only stored.
       */
      public final void a(org.koin.dsl.context.ModuleDefinition scop3) {
         // Fails fast with an exception if Koin passes a null receiver, before any definition is
         // added.
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(scop3, "$receiver");
         // The factory captures scop3 so that, when it runs later, it can reach the Koin context
         // to resolve the ResourceProvider.
         kotlin.jvm.functions.Function1 browserEventsFactory = (kotlin.jvm.functions.Function1)(new BrowserEventsDefinition(scop3));
         org.koin.dsl.definition.BeanDefinition browserEventsDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BrowserEvents.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, browserEventsFactory);
         ((Collection)scop3.getDefinitions()).add(browserEventsDefinition);
         // The scope is set after the add, but the list holds this same BeanDefinition object, so
         // the tag still applies as long as it is set before any lookup happens.
         org.koin.core.scope.BeanDefinitionExtKt.setScope(browserEventsDefinition, "web");
         // Needs no collaborators, so a shared stateless factory instance is used instead of a new
         // one that captures scop3.
         kotlin.jvm.functions.Function1 webErrorFactory = (kotlin.jvm.functions.Function1)WebErrorFactoryDefinition.INSTANCE;
         org.koin.dsl.definition.BeanDefinition webErrorDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WebErrorFactory.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, webErrorFactory);
         ((Collection)scop3.getDefinitions()).add(webErrorDefinition);
         org.koin.core.scope.BeanDefinitionExtKt.setScope(webErrorDefinition, "web");
         // The WebInteractor factory below resolves this type, so requests for WebInfoProvider
         // must be able to find this definition when the interactor is built.
         kotlin.jvm.functions.Function1 infoFactory = (kotlin.jvm.functions.Function1)WebInfoProviderDefinition.INSTANCE;
         org.koin.dsl.definition.BeanDefinition infoDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WebInfoProvider.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, infoFactory);
         ((Collection)scop3.getDefinitions()).add(infoDefinition);
         org.koin.core.scope.BeanDefinitionExtKt.setScope(infoDefinition, "web");
         // Keyed by the WebInteractor type although the factory returns WebInteractorImpl. Lookups
         // such as the view model's therefore ask for WebInteractor.
         kotlin.jvm.functions.Function1 webInteractorFactory = (kotlin.jvm.functions.Function1)(new WebInteractorDefinition(scop3));
         org.koin.dsl.definition.BeanDefinition webInteractorDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WebInteractor.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, webInteractorFactory);
         ((Collection)scop3.getDefinitions()).add(webInteractorDefinition);
         org.koin.core.scope.BeanDefinitionExtKt.setScope(webInteractorDefinition, "web");
         // This factory resolves BrowserEvents, which is defined above in the same scope.
         kotlin.jvm.functions.Function1 favsFactory = (kotlin.jvm.functions.Function1)(new FavsAnalyticsHelperDefinition(scop3));
         org.koin.dsl.definition.BeanDefinition favsDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FavsAnalyticsHelper.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, favsFactory);
         ((Collection)scop3.getDefinitions()).add(favsDefinition);
         org.koin.core.scope.BeanDefinitionExtKt.setScope(favsDefinition, "web");
         // The factory resolves Navigator and ResourceProvider, neither of which is defined in
         // this module.
         kotlin.jvm.functions.Function1 urlFactory = (kotlin.jvm.functions.Function1)(new UrlHandlerDefinition(scop3));
         org.koin.dsl.definition.BeanDefinition urlDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UrlHandler.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, urlFactory);
         ((Collection)scop3.getDefinitions()).add(urlDefinition);
         org.koin.core.scope.BeanDefinitionExtKt.setScope(urlDefinition, "web");
         kotlin.jvm.functions.Function1 viewModelFactory = (kotlin.jvm.functions.Function1)(new WebViewModelDefinition(scop3));
         // Kind.Factory makes Koin build a fresh view model on every request, and no scope name is
         // set. Each request also reruns the lookups inside WebViewModelDefinition.
         org.koin.dsl.definition.BeanDefinition viewModelDefinition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WebViewModel.class), null, null, org.koin.dsl.definition.Kind.Factory, false, false, null, viewModelFactory);
         ((Collection)scop3.getDefinitions()).add(viewModelDefinition);
      }
   }

   /**
    * Builds BrowserEvents from one string resource. This is the only place the module reads an R
    * value.
    */
   static final class BrowserEventsDefinition extends kotlin.jvm.internal.Lambda<ru.pelraro.portal.services.analytics2.BrowserEvents> implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, BrowserEvents> {
      /**
       * Kept so that invoke can reach the Koin context at creation time rather than at
       * registration.
       */
      final org.koin.dsl.context.ModuleDefinition module;

      BrowserEventsDefinition(org.koin.dsl.context.ModuleDefinition module) {
         super(1);
         this.module = module;
      }

      @Override
      public final BrowserEvents invoke(org.koin.core.parameter.ParameterList params) {
         // The parameter list is only null-checked; the value is built without any caller
         // arguments.
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "it");
         // Resolves ResourceProvider with an empty parameter list, reads the analytics_web_screen
         // string and passes it to the constructor. The label is fixed once per BrowserEvents
         // instance.
         return new BrowserEvents(((ResourceProvider)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()))).getString(R.string.analytics_web_screen));
      }
   }

   /**
    * Shared stateless factory, because WebErrorFactory is built with no dependencies.
    */
   static final class WebErrorFactoryDefinition extends kotlin.jvm.internal.Lambda<ru.pelraro.portal.ui.web.WebErrorFactory> implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, WebErrorFactory> {
      public static final WebErrorFactoryDefinition INSTANCE = new WebErrorFactoryDefinition();

      WebErrorFactoryDefinition() {
         super(1);
      }

      @Override
      public final WebErrorFactory invoke(org.koin.core.parameter.ParameterList params) {
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "it");
         // A new WebErrorFactory per invocation. How many invocations occur is decided by the
         // Scope kind set in a.
         return new WebErrorFactory();
      }
   }

   /**
    * Shared stateless factory for WebInfoProvider, which is built with no arguments.
    */
   static final class WebInfoProviderDefinition extends kotlin.jvm.internal.Lambda<WebInfoProvider> implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, WebInfoProvider> {
      public static final WebInfoProviderDefinition INSTANCE = new WebInfoProviderDefinition();

      WebInfoProviderDefinition() {
         super(1);
      }

      @Override
      public final WebInfoProvider invoke(org.koin.core.parameter.ParameterList params) {
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "it");
         return new WebInfoProvider();
      }
   }

   /**
    * Gathers seven collaborators from the container and passes them to WebInteractorImpl.
    */
   static final class WebInteractorDefinition extends kotlin.jvm.internal.Lambda<WebInteractorImpl> implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, WebInteractorImpl> {
      final org.koin.dsl.context.ModuleDefinition module;

      WebInteractorDefinition(org.koin.dsl.context.ModuleDefinition module) {
         super(1);
         this.module = module;
      }

      @Override
      public final WebInteractorImpl invoke(org.koin.core.parameter.ParameterList params) {
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "it");
         // Each lookup builds an InstanceRequest from the class key and an empty parameter
         // definition. If a type has no registered definition, the registry's failure propagates
         // out of invoke and no interactor is built.
         StatsRepository statsRepository = (StatsRepository)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatsRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         MailRepository mailRepository = (MailRepository)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MailRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         ConnectionMonitor connectionMonitor = (ConnectionMonitor)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConnectionMonitor.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         // The local named interactor actually holds a WebInfoProvider, resolved through the
         // definition registered in a. It becomes the fourth constructor argument.
         WebInfoProvider interactor = (WebInfoProvider)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WebInfoProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         PageImageSaver pageImageSaver = (PageImageSaver)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PageImageSaver.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         SettingsRepository settingsRepository = (SettingsRepository)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         Clock clock = (Clock)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Clock.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         // The constructor takes positional arguments, so this order must match
         // WebInteractorImpl's parameter list exactly. For example, swapping statsRepository and
         // mailRepository would not compile only if their types differ.
         return new WebInteractorImpl(statsRepository, mailRepository, connectionMonitor, interactor, pageImageSaver, settingsRepository, clock);
      }
   }

   /**
    * Pairs the EventLogger with the BrowserEvents bean to build FavsAnalyticsHelper.
    */
   static final class FavsAnalyticsHelperDefinition extends kotlin.jvm.internal.Lambda<FavsAnalyticsHelper> implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, FavsAnalyticsHelper> {
      final org.koin.dsl.context.ModuleDefinition module;

      FavsAnalyticsHelperDefinition(org.koin.dsl.context.ModuleDefinition module) {
         super(1);
         this.module = module;
      }

      @Override
      public final FavsAnalyticsHelper invoke(org.koin.core.parameter.ParameterList params) {
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "it");
         EventLogger logger = (EventLogger)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventLogger.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         // Resolved through the same BrowserEvents definition that the view model factory also
         // asks for.
         BrowserEvents browserStats = (BrowserEvents)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BrowserEvents.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         return new FavsAnalyticsHelper(logger, browserStats);
      }
   }

   /**
    * Builds UrlHandler from a Navigator and a ResourceProvider, both looked up at creation time.
    */
   static final class UrlHandlerDefinition extends kotlin.jvm.internal.Lambda<ru.pelraro.portal.util.UrlHandler> implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, UrlHandler> {
      final org.koin.dsl.context.ModuleDefinition module;

      UrlHandlerDefinition(org.koin.dsl.context.ModuleDefinition module) {
         super(1);
         this.module = module;
      }

      @Override
      public final UrlHandler invoke(org.koin.core.parameter.ParameterList params) {
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "it");
         // Navigator and ResourceProvider come from definitions outside this module, so they must
         // already be loaded when the first UrlHandler is requested.
         Navigator navigator = (Navigator)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Navigator.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         ResourceProvider resources = (ResourceProvider)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         return new UrlHandler(navigator, resources);
      }
   }

   /**
    * The only factory that reads caller arguments. The caller must supply exactly the four
    * positional parameters that invoke unpacks.
    */
   static final class WebViewModelDefinition extends kotlin.jvm.internal.Lambda<ru.pelraro.portal.ui.web.WebViewModel> implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, WebViewModel> {
      final org.koin.dsl.context.ModuleDefinition module;

      WebViewModelDefinition(org.koin.dsl.context.ModuleDefinition module) {
         super(1);
         this.module = module;
      }

      @Override
      public final WebViewModel invoke(org.koin.core.parameter.ParameterList params) {
         // The message names the destructured parameter, so a null list is reported under that
         // label rather than under the name params.
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "<name for destructuring parameter 0>");
         // The first two parameters are cast to Boolean and unboxed. A value of another type
         // throws ClassCastException, and a null throws NullPointerException during unboxing.
         boolean useExistingAccount = ((Boolean)params.component1()).booleanValue();
         boolean replaceExistingPage = ((Boolean)params.component2()).booleanValue();
         // The third and fourth parameters are cast to String. A null passes the cast unchanged
         // and reaches the constructor as null.
         String url = (String)params.component3();
         String redirectPrefix = (String)params.component4();
         // Asks for the WebInteractor key, which maps to the WebInteractorImpl factory above.
         // Building a view model can therefore trigger the seven lookups in that factory as well.
         WebInteractor interactor = (WebInteractor)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WebInteractor.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         EventLogger eventLogger = (EventLogger)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventLogger.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         Logger logger = (Logger)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Logger.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         BrowserEvents browserStats = (BrowserEvents)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BrowserEvents.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         Navigator navigator = (Navigator)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Navigator.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         ResourceProvider resources = (ResourceProvider)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         BookmarkStats bookmarkStats = (BookmarkStats)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BookmarkStats.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         // FavsAnalyticsHelper in turn resolves BrowserEvents, so this call and the browserStats
         // lookup above both go through the BrowserEvents definition.
         FavsAnalyticsHelper statHelper = (FavsAnalyticsHelper)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FavsAnalyticsHelper.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         ToastPresenter toastPresenter = (ToastPresenter)module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ToastPresenter.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
         // The caller's values are interleaved with the resolved beans. For parameters (true,
         // false, url, prefix), true is the seventh argument, false the eighth, url the ninth and
         // prefix the twelfth, after statHelper. Reordering the parameter list at the call site
         // swaps these without any compile error.
         return new WebViewModel(interactor, eventLogger, logger, browserStats, navigator, resources, useExistingAccount, replaceExistingPage, url, bookmarkStats, statHelper, redirectPrefix, toastPresenter);
      }
   }
}
