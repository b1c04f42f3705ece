package com.tencent.rtmp;

import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * For tests of the app's players: finds the LiteAV player that an app object holds, reads what it
 * was given (its source; the stand-in plays nothing, as no licence is loaded), and
 * hands the app's own listener the events that the SDK sends once a licence is loaded, for tests
 * that begin behind the licence.
 */
public final class LicensedPlays {
    public static final int BEGIN = 2004;
    public static final int PROGRESS = 2005;
    public static final int END = 2006;

    private LicensedPlays() {
    }

    /** The player held by owner, or by an object of the app's that it holds (three fields deep). */
    public static TXVodPlayer playerOf(Object owner) {
        return find(owner, 3, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    /** The URL or path of the last play started, or null. */
    public static String url(TXVodPlayer player) {
        return player.url;
    }

    /** The file-id parameters of the last play started (their text), or null. */
    public static String playInfo(TXVodPlayer player) {
        return player.playInfo == null ? null : player.playInfo.toString();
    }

    public static void send(TXVodPlayer player, int event) {
        send(player, event, new Bundle());
    }

    /** A progress event, in milliseconds. */
    public static void progress(TXVodPlayer player, int positionMs, int durationMs) {
        Bundle b = new Bundle();
        b.putInt("EVT_PLAY_PROGRESS_MS", positionMs);
        b.putInt("EVT_PLAY_DURATION_MS", durationMs);
        b.putInt("EVT_PLAYABLE_DURATION_MS", durationMs);
        send(player, PROGRESS, b);
    }

    public static void send(TXVodPlayer player, int event, Bundle param) {
        player.listener.onPlayEvent(player, event, param);
    }

    private static TXVodPlayer find(Object o, int depth, Set<Object> seen) {
        if (o instanceof TXVodPlayer) return (TXVodPlayer) o;
        if (o == null || depth < 0 || !seen.add(o)) return null;
        for (Class<?> c = o.getClass(); c != null && !isPlatform(c); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                try {
                    f.setAccessible(true);
                    TXVodPlayer p = find(f.get(o), depth - 1, seen);
                    if (p != null) return p;
                } catch (ReflectiveOperationException | RuntimeException ignored) {
                }
            }
        }
        return null;
    }

    private static boolean isPlatform(Class<?> c) {
        String n = c.getName();
        return n.startsWith("android.") || n.startsWith("androidx.") || n.startsWith("java.")
                || n.startsWith("kotlin.");
    }
}
