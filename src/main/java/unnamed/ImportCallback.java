package unnamed;

import java.util.ArrayList;

/** Receives the maps of the shares that ShareImportTask copied. */
public interface ImportCallback {
    void onComplete(ArrayList items);
}
