/*
 * Tracks active touch pointers for a GameActivity and forwards them as TouchEvent calls, with
 * positions mapped through the activity's VideoRenderer. onTouchEvent keeps touchEntities, one
 * TouchEntity per pointer id. Down (0) and pointer-down (5) add or move an entry, other actions
 * move a tracked one, and an entry is removed after dispatch once its action is 1, 3, 4 or 6. Each
 * event sends the target pointer with last argument 2, then every other tracked pointer with last
 * argument 1. After each send, ActiveStateTracker is notified when that service exists. Cancel
 * releases all pointers, while disconnect and game start just clear the list.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.obrevo.mobile.GameActivity;
import com.obrevo.mobile.entity.GameConfigParams;
import com.obrevo.game.entity.TouchEntity;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TouchEventDispatcher implements GameStateListener {
   /**
    * Null until the first event that passes the reconnect gate; its order matters, since cancel
    * sorts it and the fallback target is its first entry.
    */
   public ArrayList touchEntities;

   static {
      WLCGTAGUtils.INSTANCE.buildLogTAG("TouchEvent");
   }

   // Releases every tracked pointer one per pass: the first one with action 1 or 6 (removed from the list),
   // the others as 6, then repeats until the list is empty.
   public static void dispatchTouches(GameActivity activity, List entities) {
      if (entities != null && !entities.isEmpty()) {
         int size = entities.size();
         int first = 1;
         Iterator iterator = entities.iterator();

         while(iterator.hasNext()) {
            TouchEntity entity = (TouchEntity)iterator.next();
            ActiveStateTracker tracker;
            if (first != 0) {
               int action;
               // Example with three pointers: the first pass sends 6 for every entry with size 3
               // and removes the first, the next sends 6 and 6 with size 2, and the last sends 1
               // with size 1.
               if (size == 1) {
                  action = 1;
               } else {
                  action = 6;
               }

               activity.TouchEvent(action, size, entity.getPointerId(), (int)entity.getxValue(), (int)entity.getyXvalue(), 2);
               tracker = WLCGProtocolService.getService(ActiveStateTracker.class);
               if (tracker != null) {
                  tracker.notifyActive(activity);
               }

               first = 0;

               try {
                  // Removing through the iterator keeps the loop valid while the list shrinks by
                  // one entry per pass.
                  iterator.remove();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               activity.TouchEvent(6, size, entity.getPointerId(), (int)entity.getxValue(), (int)entity.getyXvalue(), 1);
               tracker = WLCGProtocolService.getService(ActiveStateTracker.class);
               if (tracker != null) {
                  tracker.notifyActive(activity);
               }
            }
         }

         // Each pass removes one entry, so the recursion ends after one pass per tracked pointer.
         dispatchTouches(activity, entities);
      }

   }

   /**
    * Linear search for the first entry with the id; returns null when the list is null, empty or
    * has no match.
    */
   public final TouchEntity findEntityByPointerId(int pointerId) {
      ArrayList entities = this.touchEntities;
      if (entities != null && entities.size() > 0) {
         Iterator iterator = this.touchEntities.iterator();

         while(iterator.hasNext()) {
            TouchEntity entity = (TouchEntity)iterator.next();
            if (entity.getPointerId() == pointerId) {
               return entity;
            }
         }
      }

      return null;
   }

   @Override
   public final void connectSuccess(boolean connected) {
   }

   @Override
   public final void disConnect() {
      // The list is cleared without sending any release events for the pointers it held.
      ArrayList entities = this.touchEntities;
      if (entities != null) {
         entities.clear();
      }

   }

   @Override
   public final void onGameExit(boolean exit) {
   }

   @Override
   public final void onGamePause() {
   }

   @Override
   public final void onGameResume() {
   }

   @Override
   public final void onGameStart(GameSchemeEnum gse) {
      // As on disconnect, tracked pointers are dropped without release events.
      ArrayList entities = this.touchEntities;
      if (entities != null) {
         entities.clear();
      }

   }

   @Override
   public final void onStartGameScreen() {
   }

   public final void onTouchEvent(GameActivity activity, MotionEvent event) {
      // Events are ignored entirely unless the activity has connected or is configured as the
      // control client.
      if (activity.connectSucceeded || activity.gameConfig.isControlClient) {
         int pointerCount = event.getPointerCount();
         int actionIndex = event.getActionIndex();
         int actionMasked = event.getActionMasked();
         // After a reconnect, until touchDownSent is set, only ACTION_DOWN (0) gets through. Any other action clears the
         // tracked pointers and is dropped.
         if (activity.wasConnected && !activity.touchDownSent) {
            if (actionMasked != 0) {
               ArrayList entities = this.touchEntities;
               if (entities != null) {
                  entities.clear();
               }

               return;
            }

            activity.touchDownSent = true;
         }

         if (this.touchEntities == null) {
            // Created lazily on the first event that gets past the reconnect gate.
            this.touchEntities = new ArrayList();
         }

         // On ACTION_CANCEL (3) every tracked pointer is released through dispatchTouches after
         // sorting with PointerIdComparator, and the rest of this method is skipped.
         if (actionMasked == 3) {
            Collections.sort(this.touchEntities, new PointerIdComparator());
            activity.gsSdpInfo.getF().getInput_ver();
            dispatchTouches(activity, this.touchEntities);
         } else {
            boolean useRawCoordinates;
            // Raw screen coordinates are used only with touchOptimization on and at most two
            // pointers.
            if (activity.gameConfig.touchOptimization && pointerCount < 3 && actionMasked != 3) {
               useRawCoordinates = true;
            } else {
               useRawCoordinates = false;
            }

            int pointerId = 0;
            boolean pointerLeft = false;

            for(int index = 0; index < pointerCount; ++index) {
               GameConfigParams config = activity.gameConfig;
               PointF point;
               // Mapping mode 2 is used in multi-window mode, 1 for raw coordinates and 3
               // otherwise; with no renderer the point is (-1, -1) and counts as off-area.
               if (config.optimizationMultiWindowMode && config.inMultiWindowMode) {
                  float x = event.getX(index);
                  float y = event.getY(index);
                  VideoRenderer renderer = activity.resolutionManager;
                  if (renderer == null) {
                     point = new PointF(-1.0F, -1.0F);
                  } else {
                     point = renderer.mapTouchPoint(2, x, y);
                  }
               } else if (useRawCoordinates) {
                  float x = event.getX(index);
                  // getRawX and getRawY describe only the primary pointer, so each pointer adds
                  // its offset from the primary; e.g. raw 500, primary x 100 and pointer x 160
                  // give 560.
                  float rawX = event.getRawX() + x - event.getX();
                  float y = event.getY(index);
                  float rawY = event.getRawY() + y - event.getY();
                  VideoRenderer renderer = activity.resolutionManager;
                  if (renderer == null) {
                     point = new PointF(-1.0F, -1.0F);
                  } else {
                     point = renderer.mapTouchPoint(1, rawX, rawY);
                  }
               } else {
                  float x = event.getX(index);
                  float y = event.getY(index);
                  VideoRenderer renderer = activity.resolutionManager;
                  if (renderer == null) {
                     point = new PointF(-1.0F, -1.0F);
                  } else {
                     point = renderer.mapTouchPoint(3, x, y);
                  }
               }

               // A negative coordinate means the point falls outside the mapped area.
               if (point.x >= 0.0F && point.y >= 0.0F) {
                  // Moves and ups only update pointers already tracked; an untracked id gets no
                  // entry here.
                  if (actionMasked != 0 && actionMasked != 5) {
                     TouchEntity entity = this.findEntityByPointerId(event.getPointerId(index));
                     if (entity != null) {
                        entity.setxValue(point.x);
                        entity.setyXvalue(point.y);
                     }
                  } else {
                     TouchEntity entity = this.findEntityByPointerId(event.getPointerId(index));
                     // A new pointer records the down action it arrived with; an id already
                     // tracked is only moved.
                     if (entity == null) {
                        entity = new TouchEntity();
                        entity.setPointerId(event.getPointerId(index));
                        entity.setxValue(point.x);
                        entity.setyXvalue(point.y);
                        entity.setAction(actionMasked);
                        this.touchEntities.add(entity);
                     } else {
                        entity.setxValue(point.x);
                        entity.setyXvalue(point.y);
                     }
                  }
               } else if (actionMasked != 0 && actionMasked != 5) {
                  // The pointer left the mapped area: treat it as lifted.
                  TouchEntity entity = this.findEntityByPointerId(event.getPointerId(index));
                  // The entry keeps the negative coordinates, so the TouchEvent sent for it
                  // carries them cast to int.
                  if (entity != null) {
                     pointerId = entity.getPointerId();
                     entity.setxValue(point.x);
                     entity.setyXvalue(point.y);
                     // If the lost pointer is not the one this event is about, or other pointers
                     // are still tracked, it is lifted as pointer-up (6), else as up (1). With
                     // several lost pointers, the last one found sets pointerId.
                     if (event.getPointerId(actionIndex) != entity.getPointerId()
                             || this.touchEntities.size() > 1) {
                        actionMasked = 6;
                     } else {
                        actionMasked = 1;
                     }
                     pointerLeft = true;
                  }
               }
            }

            TouchEntity target;
            // A lost pointer becomes the target; otherwise the target is the pointer named by the
            // action index.
            if (pointerLeft) {
               target = this.findEntityByPointerId(pointerId);
            } else {
               pointerId = event.getPointerId(actionIndex);
               target = this.findEntityByPointerId(pointerId);
            }

            int action;
            // If the target is not tracked, for example an up whose down was off-area, the first
            // tracked entry is sent as a move (2) instead.
            if (target == null && this.touchEntities.size() > 0) {
               action = 2;
               target = (TouchEntity)this.touchEntities.get(0);
               pointerId = target.getPointerId();
            } else {
               action = actionMasked;
            }

            // The operate time is refreshed for every event that reaches this point, even when
            // nothing is sent.
            activity.updateOperateTime();
            if (target != null) {
               int targetAction;
               // A pointer-up for the only tracked pointer is sent as a full up (1).
               if (this.touchEntities.size() == 1 && action == 6) {
                  targetAction = 1;
               } else {
                  targetAction = action;
               }

               target.setAction(targetAction);
               // The count argument is the list size, which still includes the target because
               // removal happens afterwards.
               activity.TouchEvent(targetAction, this.touchEntities.size(), target.getPointerId(), (int)target.getxValue(), (int)target.getyXvalue(), 2);
               ActiveStateTracker tracker = WLCGProtocolService.getService(ActiveStateTracker.class);
               if (tracker != null) {
                  tracker.notifyActive(activity);
               }
            }

            // With two or more tracked, others get the same action; e.g. pointer-up (6) of pointer
            // 1 while 0 and 2 are down sends 6 for 1, then for 0 and 2.
            if (this.touchEntities != null && this.touchEntities.size() > 1) {
               for(int index = 0; index < this.touchEntities.size(); ++index) {
                  TouchEntity other = (TouchEntity)this.touchEntities.get(index);
                  if (other.getPointerId() != pointerId) {
                     activity.TouchEvent(action, this.touchEntities.size(), other.getPointerId(), (int)other.getxValue(), (int)other.getyXvalue(), 1);
                     ActiveStateTracker tracker = WLCGProtocolService.getService(ActiveStateTracker.class);
                     if (tracker != null) {
                        tracker.notifyActive(activity);
                     }
                  }
               }
            }

            // Only the target's entry can be removed, and only when its stored action is up,
            // cancel, outside or pointer-up; after a fallback move (2) nothing is removed.
            if (this.touchEntities != null && this.touchEntities.size() > 0) {
               Iterator iterator = this.touchEntities.listIterator();

               while(iterator.hasNext()) {
                  TouchEntity entity = (TouchEntity)iterator.next();
                  if (pointerId == entity.getPointerId() && (entity.getAction() == 1 || entity.getAction() == 3 || entity.getAction() == 4 || entity.getAction() == 6)) {
                     iterator.remove();
                  }
               }
            }
         }
      }

   }
}
