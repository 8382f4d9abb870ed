package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.privino.jsbManager.SdkManager;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the engine's part. It starts AppActivity as the launcher does, then calls the
 * public static SdkManager method named on each line of the file in -Dcalls, with the line's
 * numbers as int arguments, as the engine's reflection bridge does for the game's script.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void run() throws Exception {
    ShadowLog.stream = System.out;
    launch();
    for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
      String[] words = line.trim().split("\\s+");
      if (words[0].isEmpty()) continue;
      System.out.println("> " + line.trim());
      Method method = find(words[0], words.length - 1);
      if (method == null) {
        System.out.println("no method " + words[0] + " with " + (words.length - 1) + " arguments");
        continue;
      }
      Object[] args = new Object[words.length - 1];
      for (int i = 0; i < args.length; i++) args[i] = Integer.parseInt(words[i + 1]);
      Object result = method.invoke(null, args);
      shadowOf(Looper.getMainLooper()).idle();
      if (method.getReturnType() != void.class) System.out.println("returned " + result);
      Intent started = shadowOf(AppActivity.activity).getNextStartedActivity();
      if (started != null) System.out.println("started " + started.getAction() + " " + started.getData());
    }
  }

  /** Starts AppActivity as the launcher does. */
  public static AppActivity launch() {
    return Robolectric.buildActivity(AppActivity.class,
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
  }

  private static Method find(String name, int arity) {
    for (Method m : SdkManager.class.getMethods()) {
      if (m.getName().equals(name) && m.getParameterCount() == arity
          && Modifier.isStatic(m.getModifiers())) return m;
    }
    return null;
  }
}
