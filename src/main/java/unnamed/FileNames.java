package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Set;

/** File-name rules for copied shares. */
public final class FileNames {
    // A file name fits 255 UTF-8 bytes: the base is cut, the extension kept
    public static String shorten(String name) {
        String extension = extension(name);
        if (utf8Length(extension) >= 255) {
            extension = "";
        }
        return fit(name.substring(0, name.length() - extension.length()), extension);
    }

    // A name not in seen yet, with a counter before the extension on a clash; it is added to seen
    public static String unique(String name, Set<String> seen) {
        String extension = extension(name);
        String base = name.substring(0, name.length() - extension.length());
        String candidate = name;
        for (int n = 2; !seen.add(candidate); n++) {
            candidate = fit(base, "-" + n + extension);
        }
        return candidate;
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(dot) : "";
    }

    private static int utf8Length(String s) {
        return s.getBytes(StandardCharsets.UTF_8).length;
    }

    // The longest start of base, cut between code points, that fits 255 bytes before suffix
    private static String fit(String base, String suffix) {
        int budget = 255 - utf8Length(suffix);
        int end = 0;
        while (end < base.length()) {
            int codePoint = base.codePointAt(end);
            budget -= utf8Length(new String(Character.toChars(codePoint)));
            if (budget < 0) {
                break;
            }
            end += Character.charCount(codePoint);
        }
        return base.substring(0, end) + suffix;
    }
}
