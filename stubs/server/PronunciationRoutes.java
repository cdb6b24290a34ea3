// Stands in for the app's pronunciation assessment server (api.newsapp.example
// /api/assess-pronunciation, signed-in users only): scores an uploaded 16-bit PCM WAV against its
// reference sentence from where the recording sounds (20 ms frames that are not silent): the time
// spoken against about 0.4 s a word, and each word's share of sound in its part of the recording.
package server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PronunciationRoutes {
    private static final double FRAMES_A_WORD = 0.4 / 0.02;

    public static void register() {
        StubServer.route("api.newsapp.example", "POST", "/api/assess-pronunciation", r -> {
            if (StubServer.userId(r.header("Authorization")) == null) return StubServer.Response.error(401, "Please sign in again.");
            Map<String, String> parts = parts(r);
            String reference = parts.getOrDefault("reference_text", "").trim();
            byte[] wav = bytes(parts.getOrDefault("audio_file", ""));
            if (reference.isEmpty() || wav.length < 44 || !new String(wav, 0, 4, StandardCharsets.US_ASCII).equals("RIFF"))
                return StubServer.Response.error(400, "A WAV recording and its sentence are needed.");
            return StubServer.Response.json(score(reference, wav));
        });
    }

    /** The fields of a multipart/form-data body, by name. */
    private static Map<String, String> parts(StubServer.Request r) {
        Map<String, String> parts = new HashMap<>();
        String type = String.valueOf(r.header("Content-Type"));
        if (!type.contains("boundary=")) return parts;
        for (String part : r.body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int content = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (content > 0 && name.find() && name.start() < content)
                parts.put(name.group(1), part.substring(content + 4, Math.max(content + 4, part.length() - 2)));
        }
        return parts;
    }

    /** The server reads bodies as UTF-8 text: a byte that is no UTF-8 comes back as 0x80 (a sounding byte). */
    private static byte[] bytes(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        text.codePoints().forEach(c -> out.writeBytes(c == 0xFFFD ? new byte[]{(byte) 0x80} : Character.toString(c).getBytes(StandardCharsets.UTF_8)));
        return out.toByteArray();
    }

    private static Map<String, Object> score(String reference, byte[] wav) {
        ByteBuffer in = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        int frame = Math.max(2, in.getShort(22) * in.getInt(24) * 2 / 50);
        int data = new String(wav, StandardCharsets.ISO_8859_1).indexOf("data", 12) + 8;
        List<Boolean> sounding = new ArrayList<>();
        for (int at = data; data >= 8 && at + frame <= wav.length; at += frame) {
            int loud = 0;
            for (int i = at; i < at + frame; i++) if (wav[i] != 0) loud++;
            sounding.add(loud * 2 > frame);
        }
        String[] words = reference.split("\\s+");
        int spoken = (int) sounding.stream().filter(b -> b).count(), first = sounding.indexOf(true), span = sounding.lastIndexOf(true) - first + 1;
        double expected = words.length * FRAMES_A_WORD;
        List<Map<String, Object>> results = new ArrayList<>();
        StringBuilder recognized = new StringBuilder();
        double accuracy = 0;
        for (int w = 0; w < words.length; w++) {
            int from = first + span * w / words.length, to = first + span * (w + 1) / words.length, loud = 0;
            for (int f = from; first >= 0 && f < to; f++) if (sounding.get(f)) loud++;
            double share = to > from ? 100.0 * loud / (to - from) : 0;
            accuracy += share / words.length;
            if (share >= 20) recognized.append(recognized.length() > 0 ? " " : "").append(words[w]);
            results.add(Map.of("word", words[w], "accuracy_score", Math.round(share), "error_type", share < 20 ? "Omission" : "None"));
        }
        double completeness = Math.min(100, 100 * spoken / expected), fluency = Math.max(0, 100 - 100 * Math.abs(spoken - expected) / expected);
        return Map.of("accuracy_score", Math.round(accuracy), "completeness_score", Math.round(completeness),
                "fluency_score", Math.round(fluency), "pronunciation_score", Math.round((accuracy + completeness + fluency) / 3),
                "duration", spoken * 20, "offset", Math.max(first, 0) * 20, "recognized_text", recognized.toString(),
                "reference_text", reference, "word_results", results);
    }

    private PronunciationRoutes() {
    }
}
