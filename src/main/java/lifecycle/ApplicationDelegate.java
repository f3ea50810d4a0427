/*
 * Builds the app-wide component from configuration modules declared in the package manifest
 * metadata and drives its lifecycle. The constructor parses the modules and collects their module
 * listeners and activity callbacks. onCreate lets every module fill a GlobalConfig builder,
 * creates the component, injects this delegate, caches the modules, registers all callbacks and
 * notifies the listeners. onTerminate undoes those registrations, notifies the listeners and
 * clears every field. The expected order is constructor, attachBaseContext, onCreate, then
 * onTerminate; getAppComponent only works between onCreate and onTerminate.
 */
package lifecycle;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.concurrent.NtK.vwIFq;

import java.util.ArrayList;

import base.IAppDelegate;
import cache.CacheKeys;
import config.GlobalConfig;
import di.AppComponent;
import di.AppComponentImpl;
import helper.Checks;
import integration.ConfigModule;
import integration.ModuleParser;

/**
 * Application 生命周期代理类
 */
public final class ApplicationDelegate implements IAppDelegate, ModuleListener {

    /**
     * Null until onCreate and again after onTerminate.
     */
    public AppComponentImpl graph;

    public Application application;

    /**
     * Held only until onCreate, which moves the list into the component's extras and sets this
     * field to null.
     */
    public ArrayList<ConfigModule> modules;

    public ComponentCallbacks componentCallbacks;

    public ArrayList<ModuleListener> moduleListeners = new ArrayList<>();

    public Application.ActivityLifecycleCallbacks activityCallbacks;

    public Application.ActivityLifecycleCallbacks fragmentCallbacks;

    public ArrayList<Application.ActivityLifecycleCallbacks> lifecycleCallbacks = new ArrayList<>();

    public ApplicationDelegate(@NonNull Context context) {
        ArrayList<ConfigModule> configModules = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(
                            context.getPackageName(),
                            PackageManager.GET_META_DATA
                    );

            if (info.metaData != null) {
                // A key becomes a module only when its metadata value equals the fixed constant,
                // and the key itself is the value handed to the parser; module order follows the
                // metadata key set's iteration order.
                for (String key : info.metaData.keySet()) {
                    //解析自定义的元信息
                    if (vwIFq.liHNac.equals(info.metaData.get(key))) {
                        configModules.add(ModuleParser.parse(key));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The package looked up is the context's own, and a failure stops construction instead
            // of leaving an empty module list.
            throw new RuntimeException("Unable to find metadata to parse ConfigModule", e);
        }
        this.modules = configModules;
        for (ConfigModule module : modules) {
            // Modules append to the shared lists here, so their listeners and callbacks are known
            // before attachBaseContext and onCreate run.
            module.addModuleListeners(moduleListeners);
            module.addActivityCallbacks(lifecycleCallbacks);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context context) {
        for (ModuleListener lifecycle : moduleListeners) {
            lifecycle.attachBaseContext(context);
        }
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        // graph is null before onCreate and after onTerminate; the message names the component,
        // this class and the application class so the missing call can be found.
        Checks.checkNotNull(graph, "%s == null, first call %s#onCreate(Application) in %s#onCreate()",
                AppComponent.class.getName(),
                ApplicationDelegate.class.getName(),
                (application == null ? Application.class : application.getClass()).getName()
        );
        return graph;
    }

    /**
     * 初始化 appComponent 实例
     */
    @Override
    public void onCreate(@NonNull Application application) {
        this.application = application;
        //初始化 appComponent
        GlobalConfig.Builder builder = new GlobalConfig.Builder();
        // Every module writes into the same builder in list order, so a later module can override
        // an option set by an earlier one.
        for (ConfigModule module : modules) {
            module.applyOptions(application, builder);
        }

        graph = new AppComponentImpl(new GlobalConfig(builder), application);

        //注入依赖, 并缓存配置模块
        graph.inject(this);
        graph.extras().put(CacheKeys.keyOf(ConfigModule.class.getName()), modules);
        // A second onCreate would throw NullPointerException at the modules loop above, so this
        // method runs once.
        this.modules = null;

        application.registerActivityLifecycleCallbacks(activityCallbacks);
        application.registerActivityLifecycleCallbacks(fragmentCallbacks);
        for (Application.ActivityLifecycleCallbacks lifecycleCallback : lifecycleCallbacks) {
            application.registerActivityLifecycleCallbacks(lifecycleCallback);
        }

        // The component callbacks are kept in a field so onTerminate can unregister the same
        // instance.
        application.registerComponentCallbacks(componentCallbacks = new ComponentCallbacks(graph));

        for (ModuleListener lifecycle : moduleListeners) {
            // Listeners are told only after the component exists and every callback is registered.
            lifecycle.onCreate(application);
        }
    }

    /**
     * 注销回调并释放引用
     */
    @Override
    public void onTerminate(@NonNull Application application) {
        if (activityCallbacks != null) {
            // this.application, set in onCreate, is used rather than the parameter, so onTerminate
            // needs a prior onCreate.
            this.application.unregisterActivityLifecycleCallbacks(activityCallbacks);
        }

        if (fragmentCallbacks != null) {
            this.application.unregisterActivityLifecycleCallbacks(fragmentCallbacks);
        }

        if (componentCallbacks != null) {
            this.application.unregisterComponentCallbacks(componentCallbacks);
        }

        if (lifecycleCallbacks != null && lifecycleCallbacks.size() > 0) {
            for (Application.ActivityLifecycleCallbacks lifecycleCallback : lifecycleCallbacks) {
                this.application.unregisterActivityLifecycleCallbacks(lifecycleCallback);
            }
        }

        if (moduleListeners != null && moduleListeners.size() > 0) {
            for (ModuleListener lifecycle : moduleListeners) {
                lifecycle.onTerminate(this.application);
            }
        }
        // Once cleared, getAppComponent fails its check, and attachBaseContext or onTerminate
        // would throw on the null listener list.
        this.graph = null;
        this.activityCallbacks = null;
        this.fragmentCallbacks = null;
        this.lifecycleCallbacks = null;
        this.componentCallbacks = null;
        this.moduleListeners = null;
        this.application = null;
    }

    /**
     * Registered in onCreate with the new component and removed in onTerminate; it keeps that
     * component, but all three callbacks are empty.
     */
    public static final class ComponentCallbacks implements android.content.ComponentCallbacks2 {

        public AppComponent appComponent;

        public ComponentCallbacks(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {

        }

        @Override
        public void onLowMemory() {

        }

        @Override
        public void onTrimMemory(int level) {

        }
    }
}
