/*
 * Exposes a Context; APP keeps its application-wide component as this type.
 */
package com.sylavel.pdl.di.component;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
