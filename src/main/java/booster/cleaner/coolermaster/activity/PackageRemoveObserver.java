/*
 * An IPackageDataObserver whose constructor keeps nothing and whose onRemoveCompleted ignores the
 * result.
 */
package booster.cleaner.coolermaster.activity;

import android.content.pm.IPackageDataObserver;

final class PackageRemoveObserver extends IPackageDataObserver.Stub
{
    PackageRemoveObserver(CleanActivity activity)
    {
    }

    @Override
    public final void onRemoveCompleted(String packageName, boolean succeeded) {}
}
