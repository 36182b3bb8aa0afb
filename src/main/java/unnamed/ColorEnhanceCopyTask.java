/*
 * Hands the owner SrsRenderer's color-enhance options to its callback as new ColorEnhanceBase
 * objects carrying isDefault, level and desc, so the receiver gets copies instead of the
 * renderer's ColorEnhance objects.
 */
package unnamed;

import com.obrevo.media.entity.ColorEnhance;
import com.obrevo.media.entity.ColorEnhanceBase;
import com.obrevo.utils.WLCGCommonUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class ColorEnhanceCopyTask implements Runnable {
    public ColorEnhanceCopyTask(SrsRenderer srsRenderer) {
        owner = srsRenderer;
    }

    public final SrsRenderer owner;
    @Override // java.lang.Runnable
    public final void run() {
        // Without a callback, nothing is built or reported.
        if (owner.colorEnhanceCallback != null) {
            if (WLCGCommonUtils.isEmpty(owner.colorEnhances)) {
                // An empty option list is reported as null instead of an empty list, so the
                // callback must handle null.
                owner.colorEnhanceCallback.onResult(null);
                return;
            }
            // Copies keep the source order with one entry per element, so three options yield
            // three bases.
            ArrayList<ColorEnhanceBase> arrayList = new ArrayList<>();
            Iterator<ColorEnhance> it = owner.colorEnhances.iterator();
            while (it.hasNext()) {
                ColorEnhance next = it.next();
                ColorEnhanceBase colorEnhanceBase = new ColorEnhanceBase();
                colorEnhanceBase.isDefault = next.isDefault;
                colorEnhanceBase.level = next.level;
                colorEnhanceBase.desc = next.desc;
                arrayList.add(colorEnhanceBase);
            }
            owner.colorEnhanceCallback.onResult(arrayList);
        }
    }
}
