import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

/**
 * Rewrites an AAR built on the old support library to AndroidX, as Gradle's Jetifier does.
 * Usage: java -cp JETIFIER_CLASSPATH build/Jetify.java IN.aar OUT.aar
 */
public class Jetify {
    @SuppressWarnings("deprecation")
    public static void main(String[] args) {
        // The fourth argument lets a type with no AndroidX twin (KeyEventCompat) pass unchanged.
        Processor processor = Processor.Companion.createProcessor(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, null, null);
        processor.transform(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), false);
    }
}
