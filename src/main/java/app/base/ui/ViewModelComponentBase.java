package app.base.ui;

/**
 * Base type for ViewModelComponentImpl, whose a() maps view model class names to providers.
 */
public abstract class ViewModelComponentBase implements l.a.a.c.b.d.b, l.a.b.a {



}
