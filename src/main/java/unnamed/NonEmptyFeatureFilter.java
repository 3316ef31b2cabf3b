/*
 * A predicate over sidecar display features that can be used as a Kotlin lambda of arity one or as
 * a java.util.function.Function.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

/**
 * Keeps only display features whose bounds are not empty.
 */
public final class NonEmptyFeatureFilter extends kotlin.jvm.internal.Lambda implements java.util.function.Function {
    public static final NonEmptyFeatureFilter INSTANCE = new NonEmptyFeatureFilter(1);

    public final Boolean invoke(SidecarDisplayFeature it) {
        // A feature passes if either side is nonzero, so a 0×40 rectangle is kept and only 0×0 is
        // dropped.
        return it.getRect().width() != 0 || it.getRect().height() != 0;
    }

    @Override
    public final Object apply(Object o) {
        return invoke((SidecarDisplayFeature) o);
    }

    public NonEmptyFeatureFilter(int arity) {
        super(arity);
    }
}
