package booster.cleaner.coolermaster.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class ProcessCreator implements Parcelable.Creator<ProcessManager.Process> {
    /**
     * Creates a new instance of the Parcelable class, instantiating it
     * from the given Parcel whose data had previously been written by
     * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
     *
     * @param source The Parcel to read the object's data from.
     * @return Returns a new instance of the Parcelable class.
     */
    @Override
    public final ProcessManager.Process createFromParcel(Parcel source) {
        // Nothing is read from source. Every call returns a fresh Process built from an empty
        // string, or null.
        return ProcessCreator.createProcess();
    }

    /**
     * Returns null when the Process constructor throws, and the exception is discarded.
     */
    private static ProcessManager.Process createProcess() {
        ProcessManager.Process instance = null;
        try {
            instance = new ProcessManager.Process("");
        } catch (Exception e) {
        }
        return instance;
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class, with every entry
     * initialized to null.
     */
    @Override
    public final ProcessManager.Process[] newArray(int size) {
        return new ProcessManager.Process[size];
    }
}
