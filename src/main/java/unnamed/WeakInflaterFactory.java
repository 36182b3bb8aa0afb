/*
 * Wraps InflaterFactoryBase so that, for each view created inside a parent, manager.o receives the
 * context, parent, attributes and name before the base class creates the view. The manager is held
 * weakly, so once it is collected, or when no parent is given, creation goes straight to the base
 * class.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import miuix.responsive.page.manager.BaseResponseStateManager;

public class WeakInflaterFactory extends InflaterFactoryBase {
   /**
    * Weak so this factory does not keep the manager reachable; get() may return null at any time,
    * which each use checks.
    */
   public final WeakReference<BaseResponseStateManager> managerRef;

   public WeakInflaterFactory(BaseResponseStateManager manager) {
      this.managerRef = new WeakReference<>(manager);
   }

   @Override
   public void setFactory2(LayoutInflater.Factory2 factory) {
      super.setFactory2(factory);
   }

   @Override
   @Nullable
   public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
      BaseResponseStateManager manager = this.managerRef.get();
      // Both checks must pass, so root views and views created after the manager is collected skip
      // the manager call.
      if (manager != null && parent != null) {
         manager.o(context, parent, attrs, name);
      }

      return super.onCreateView(parent, name, context, attrs);
   }

   @Override
   @Nullable
   public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
      // The parentless overload never calls the manager and only delegates.
      return super.onCreateView(name, context, attrs);
   }
}
