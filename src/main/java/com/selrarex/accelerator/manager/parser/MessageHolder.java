/*
 * Marks which property carries an object's message text; AnnotationHelper reads it at runtime from
 * fields, from getter or setter methods, or from the class.
 */
package com.selrarex.accelerator.manager.parser;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Documented
@Target(value = {ElementType.FIELD, ElementType.METHOD, ElementType.TYPE})
public @interface MessageHolder {

    String value() default "";

    boolean enabled() default true;
}
