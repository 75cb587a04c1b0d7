/*
 * Declares the Dagger component tree Hilt uses to inject this app, rooted at SingletonC. Each
 * nested builder module names one component as a subcomponent and binds Hilt's generic builder
 * interface to that component's Builder, which is how parents reach children: SingletonC holds
 * ActivityRetainedC and ServiceC, ActivityRetainedC holds ActivityC and ViewModelC, ActivityC
 * holds FragmentC and ViewC, and FragmentC holds ViewWithFragmentC. Hilt's component managers
 * fetch those builders through entry-point interfaces the parents implement, so a child can only
 * be built from an existing parent. Scope annotations tie cached bindings to one instance of each
 * component.
 */
package com.norlafen.citiDriver;

import com.norlafen.citiDriver.di.AppModule;
import com.norlafen.citiDriver.services.LocationService_GeneratedInjector;
import com.norlafen.citiDriver.ui.chat_room.ChatRoomActivity_GeneratedInjector;
import com.norlafen.citiDriver.ui.chat_room.ChatRoomViewModel_HiltModules;
import com.norlafen.citiDriver.ui.login.LoginActivity_GeneratedInjector;
import com.norlafen.citiDriver.ui.login.fragments.forgot.ForgotViewModel_HiltModules;
import com.norlafen.citiDriver.ui.login.fragments.forgot.NewPasswordFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.login.fragments.forgot.PhoneFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.login.fragments.login.LoginFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.login.fragments.login.LoginViewModel_HiltModules;
import com.norlafen.citiDriver.ui.login.fragments.register.RegOtpFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.login.fragments.register.RegTermsFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.login.fragments.register.Register1Fragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.login.fragments.register.Register2Fragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.login.fragments.register.Register3Fragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.login.fragments.register.RegisterViewModel_HiltModules;
import com.norlafen.citiDriver.ui.main.MainActivity_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.about.AboutFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.about.AboutViewModel_HiltModules;
import com.norlafen.citiDriver.ui.main.fragments.chat.ChatsFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.chat.ChatsViewModel_HiltModules;
import com.norlafen.citiDriver.ui.main.fragments.contact.ContactFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.contact.ContactViewModel_HiltModules;
import com.norlafen.citiDriver.ui.main.fragments.help.HelpFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.help.HelpViewModel_HiltModules;
import com.norlafen.citiDriver.ui.main.fragments.home.HomeFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.home.RateSheetFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.home.ReceiptFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.home.TripFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.home.TripViewModel_HiltModules;
import com.norlafen.citiDriver.ui.main.fragments.notifications.NotificationsFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.notifications.NotificationsViewModel_HiltModules;
import com.norlafen.citiDriver.ui.main.fragments.profile.ChangePassSheetFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.profile.EditProfileFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.profile.ProfileFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.profile.ProfileViewModel_HiltModules;
import com.norlafen.citiDriver.ui.main.fragments.profile.SheetDeleteAccount_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.reviews.ReviewsFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.reviews.ReviewsViewModel_HiltModules;
import com.norlafen.citiDriver.ui.main.fragments.stats.StatsFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.stats.StatsViewModel_HiltModules;
import com.norlafen.citiDriver.ui.main.fragments.tech.TechSupportFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.tech.TechViewModel_HiltModules;
import com.norlafen.citiDriver.ui.main.fragments.terms.TermsFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.terms.TermsViewModel_HiltModules;
import com.norlafen.citiDriver.ui.main.fragments.trips.TripsFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.trips.TripsViewModel_HiltModules;
import com.norlafen.citiDriver.ui.main.fragments.vouchers.VouchersFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.vouchers.VouchersViewModel_HiltModules;
import com.norlafen.citiDriver.ui.main.fragments.wallet.WalletFragment_GeneratedInjector;
import com.norlafen.citiDriver.ui.main.fragments.wallet.WalletViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds only the nested component and module types, which Dagger reads through their annotations;
 * the class itself keeps no state.
 */
public final class MyApp_HiltComponents {
  /**
   * Private constructor keeps the holder from being instantiated; only its nested types are ever
   * used.
   */
  private MyApp_HiltComponents() {}

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Exposed to Hilt as ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule; its
     * methods come from that parent interface.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One fragment component type serves every listed fragment: whatever each _GeneratedInjector
   * interface declares becomes a member here, so a fragment type absent from this list has no
   * injector in this tree. ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child, and
   * the ViewWithFragmentComponentBuilderEntryPoint lets ViewComponentManager fetch that builder
   * from a fragment's component. DefaultViewModelFactories.FragmentEntryPoint backs the fragment's
   * default ViewModel factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements NewPasswordFragment_GeneratedInjector,
      PhoneFragment_GeneratedInjector, LoginFragment_GeneratedInjector,
      RegOtpFragment_GeneratedInjector, RegTermsFragment_GeneratedInjector,
      Register1Fragment_GeneratedInjector, Register2Fragment_GeneratedInjector,
      Register3Fragment_GeneratedInjector, AboutFragment_GeneratedInjector,
      ChatsFragment_GeneratedInjector, ContactFragment_GeneratedInjector,
      HelpFragment_GeneratedInjector, HomeFragment_GeneratedInjector,
      RateSheetFragment_GeneratedInjector, ReceiptFragment_GeneratedInjector,
      TripFragment_GeneratedInjector, NotificationsFragment_GeneratedInjector,
      ChangePassSheetFragment_GeneratedInjector, EditProfileFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector, SheetDeleteAccount_GeneratedInjector,
      ReviewsFragment_GeneratedInjector, StatsFragment_GeneratedInjector,
      TechSupportFragment_GeneratedInjector, TermsFragment_GeneratedInjector,
      TripsFragment_GeneratedInjector, VouchersFragment_GeneratedInjector,
      WalletFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity. It is a child of ActivityC only, so
   * unlike ViewWithFragmentC it cannot see fragment-level bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.BindsModule.class,
          ChatRoomViewModel_HiltModules.BindsModule.class,
          ChatsViewModel_HiltModules.BindsModule.class,
          ContactViewModel_HiltModules.BindsModule.class,
          ForgotViewModel_HiltModules.BindsModule.class,
          HelpViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ReviewsViewModel_HiltModules.BindsModule.class,
          StatsViewModel_HiltModules.BindsModule.class,
          TechViewModel_HiltModules.BindsModule.class,
          TermsViewModel_HiltModules.BindsModule.class,
          TripViewModel_HiltModules.BindsModule.class,
          TripsViewModel_HiltModules.BindsModule.class,
          VouchersViewModel_HiltModules.BindsModule.class,
          WalletViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Built from ActivityRetainedC through ViewModelCBuilderModule, so ViewModel dependencies can
    // draw on retained and singleton bindings but not on activity or fragment ones.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for the three listed activities. HiltWrapper_ActivityModule and the
   * default-factories module supply activity-level bindings, while the two builder modules make
   * FragmentC and ViewC its children. The matching entry points let FragmentComponentManager and
   * ViewComponentManager obtain those builders, and the ViewModel factory entry points let the
   * activity's default factory be assembled from this component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ChatRoomActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector, MainActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Obtained as ActivityComponentBuilder through ActivityCBuilderModule; an ActivityC cannot
    // exist without its ActivityRetainedC parent.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Outlives configuration changes of an activity, which is why the KeyModules sit here: they
   * publish the set of ViewModel classes Hilt handles, and that set is read before any ViewModelC
   * exists. The lifecycle module supplies the retained lifecycle exposed through the lifecycle
   * entry point. ActivityCBuilderModule and ViewModelCBuilderModule make ActivityC and ViewModelC
   * siblings under this component.
   */
  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.KeyModule.class,
          ChatRoomViewModel_HiltModules.KeyModule.class,
          ChatsViewModel_HiltModules.KeyModule.class,
          ContactViewModel_HiltModules.KeyModule.class,
          ForgotViewModel_HiltModules.KeyModule.class,
          HelpViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ReviewsViewModel_HiltModules.KeyModule.class,
          StatsViewModel_HiltModules.KeyModule.class,
          TechViewModel_HiltModules.KeyModule.class,
          TermsViewModel_HiltModules.KeyModule.class,
          TripViewModel_HiltModules.KeyModule.class,
          TripsViewModel_HiltModules.KeyModule.class,
          VouchersViewModel_HiltModules.KeyModule.class,
          WalletViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Reached from SingletonC through ActivityRetainedCBuilderModule; Hilt's retained component
    // manager fetches it via the builder entry point on SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for Android services; LocationService is the only service injector listed. As a
   * direct child of SingletonC it sees singleton bindings but nothing activity-scoped.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements LocationService_GeneratedInjector, ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Listing the subcomponent here attaches ViewWithFragmentC under whichever component installs
   * this module, which is FragmentC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes FragmentC a child of each activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * For example, when FragmentComponentManager asks an ActivityC for a FragmentComponentBuilder,
     * this binding returns FragmentC.Builder; building it gives a FragmentC that in turn installs
     * ViewWithFragmentCBuilderModule.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so activity-attached views get a ViewC built from the activity's
   * component.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Serves ViewComponentBuilder requests with ViewC.Builder, reached through the
     * ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC rather than ActivityC, so a ViewModelC never depends on a
   * single activity instance.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets HiltViewModelFactory, written against ViewModelComponentBuilder, start a ViewModelC for
     * each ViewModel it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each ActivityC is built under the retained component of its
   * activity.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Hands ActivityC.Builder to ActivityComponentManager through the
     * ActivityComponentBuilderEntryPoint on ActivityRetainedC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, which makes ActivityRetainedC a direct child of the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Serves ActivityRetainedComponentBuilder requests made through SingletonC's retained-builder
     * entry point with ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, so service components hang directly off the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * ServiceComponentManager asks SingletonC for a ServiceComponentBuilder and receives
     * ServiceC.Builder through this alias.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
