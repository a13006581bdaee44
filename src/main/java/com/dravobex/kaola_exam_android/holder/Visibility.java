/*
 * Member-less marker annotation, retained only in source, absent from class files.
 */
package com.dravobex.kaola_exam_android.holder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Visibility {
}
