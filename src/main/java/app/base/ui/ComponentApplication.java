package app.base.ui;

import com.garberel.eleven.base.BaseApplication;

/**
 * Application base that builds the singleton component with itself as the module input.
 */
public abstract class ComponentApplication extends k.s.f implements l.a.b.b {



    /**
     * Builds AppComponentImpl through AppComponentBuilder when componentManager asks for the
     * component.
     */
    public final l.a.a.c.c.b componentManager =
            new l.a.a.c.c.b(
                    new l.a.a.c.c.c() {
                        @Override
                        public Object a() {
                            AppComponentImpl.AppComponentBuilder builder = AppComponentImpl.builder();
                            builder.setApplicationModule(new l.a.a.c.d.a(ComponentApplication.this));
                            return builder.build();
                        }
                    });

    @Override
    public final Object d() {
        return componentManager.d();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) componentManager.d()).inject((BaseApplication) this);
        // Injection happens before super.onCreate(), so anything that call triggers already sees
        // injected state.
        super.onCreate();
    }

}
