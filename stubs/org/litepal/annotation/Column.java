// Stand-in for the LitePal library, written for this project from the way its code calls LitePal.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Column options for a model field. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** false adds NOT NULL. */
    boolean nullable() default true;

    /** true adds UNIQUE. */
    boolean unique() default false;

    /** SQL DEFAULT for the column; empty means none. */
    String defaultValue() default "";

    /** true keeps the field out of the table. */
    boolean ignore() default false;
}
