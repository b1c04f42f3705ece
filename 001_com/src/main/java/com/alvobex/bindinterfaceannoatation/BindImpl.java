package com.alvobex.bindinterfaceannoatation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the class that InterfaceBinder hands out for the interface it implements; such classes are
 * listed in assets/class.json.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface BindImpl {
}
