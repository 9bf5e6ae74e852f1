/*
 * Decides whether a URL matches a filter rule. matches splits the string into protocol, host and
 * path, using java.net.URL or, for strings without a scheme, by hand, and trims the slashes from
 * the path. It then picks a rule list: the scheme's host map if the protocol has one, otherwise
 * defaultHostRules; then the host's path list if present, otherwise defaultPaths. matchesRule
 * compares the path with each rule segment by segment, and "*" matches any single segment. The
 * rule maps are read under the instance lock, and getInstance hands out one shared instance.
 */
package app.core;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 根据URL来判断是否需要过滤的工具类
 *
 */
public class UrlMatcher {
    public static UrlMatcher instance;

    /** scheme -> host -> paths */
    public final Map<String, Map<String, List<String>>> schemeRules = new HashMap<>();
    /** host -> paths */
    public final Map<String, List<String>> defaultHostRules = new HashMap<>();
    /** paths */
    public final List<String> defaultPaths = new ArrayList<>();

    /**
     * 获取UrlMatcher。仅允许最多一个UrlMatcher实例存在。
     */
    public synchronized static UrlMatcher getInstance() {
        if (instance == null) {
            instance = new UrlMatcher();
        }
        return instance;
    }

    /**
     * 判断某个URL是否需要过滤
     *
     * @param urlStr
     *            url字符串
     */
    public boolean matches(String urlStr) {
        if (urlStr == null || urlStr.length() == 0) {
            return false;
        }

        ParsedUrl parsedUrl = null;
        try {
            parsedUrl = new ParsedUrl(new URL(urlStr));
        } catch (MalformedURLException e) {
            // 带scheme但无法解析的视为无效，否则按不带scheme处理
            if (urlStr.contains("://")) {
                parsedUrl = null;
            } else {
                // 处理域名为空的情况。eg: "/favicon.ico"
                while (urlStr.startsWith("/")) {
                    urlStr = urlStr.substring(1);
                }
                String[] components = urlStr.split("/");

                String host = null;

                // 首段含"."时视为域名，如 "host.example/12/1sdfs"
                int startIndex = 0;
                // "host.example/12/1sdfs" gives host "host.example" and path "12/1sdfs".
                // "/favicon.ico" becomes "favicon.ico", which is taken as a host with an empty
                // path, so the check below returns false for it.
                if (components[0].contains(".")) {
                    host = components[0];
                    startIndex = 1;
                }

                // 拼接path
                StringBuilder pathStrBuilder = new StringBuilder();
                for (int i = startIndex; i < components.length; ++i) {
                    if (pathStrBuilder.length() > 0) {
                        pathStrBuilder.append("/");
                    }
                    pathStrBuilder.append(components[i]);
                }

                // remove last "/" if has
                if (pathStrBuilder.length() > 0
                        && pathStrBuilder.charAt(pathStrBuilder.length() - 1) == '/') {
                    pathStrBuilder.deleteCharAt(pathStrBuilder.length() - 1);
                }

                String fileStr = pathStrBuilder.toString();
                parsedUrl = new ParsedUrl(host, fileStr);
            }
        }

        if (parsedUrl == null) {
            return false;
        }

        if (parsedUrl.path != null && parsedUrl.path.length() != 0) {
            // remove last "/" if has
            while (parsedUrl.path.length() > 0
                    && parsedUrl.path.charAt(parsedUrl.path.length() - 1) == '/') {
                // "/a/b/" is trimmed to "a/b" by this loop and the next one.
                parsedUrl.path = parsedUrl.path.substring(0, parsedUrl.path.length() - 1);
            }

            // remove header "/"
            while (parsedUrl.path.length() > 0 && parsedUrl.path.charAt(0) == '/') {
                parsedUrl.path = parsedUrl.path.substring(1);
            }
        }

        if (parsedUrl.path.length() == 0) {
            return false;
        }

        synchronized (this) {
            Map<String, List<String>> hostRules = defaultHostRules;
            // find matched scheme
            if (parsedUrl.protocol != null && schemeRules.containsKey(parsedUrl.protocol)) {
                hostRules = schemeRules.get(parsedUrl.protocol);
            }

            // find matched host rules
            List<String> paths = defaultPaths;
            boolean matches = false;
            assert hostRules != null;
            // The host is null for hand-parsed strings whose first segment has no dot, and those
            // strings use defaultPaths.
            if (parsedUrl.host != null && hostRules.containsKey(parsedUrl.host)) {
                paths = hostRules.get(parsedUrl.host);
            }

            assert paths != null;
            for (String rule : paths) {
                if (matchesRule(parsedUrl, rule)) {
                    matches = true;
                    break;
                }
            }
            return matches;
        }
    }

    private boolean matchesRule(ParsedUrl parsedUrl, String rule) {
        String urlPath = parsedUrl.path;
        String[] splitRequestUriPaths = rule.split("/");
        String[] splitUrlPaths = urlPath.split("/");

        // url长度太短，必定不符合规则
        if (splitUrlPaths.length < splitRequestUriPaths.length) {
            return false;
        }

        boolean hasFound = true;
        for (int i = 0; i < splitRequestUriPaths.length; ++i) {
            if (!splitRequestUriPaths[i].equals("*") && !splitRequestUriPaths[i].equals(splitUrlPaths[i])) {
                hasFound = false;
                break;
            }
        }
        return hasFound;
    }

    public static final class ParsedUrl {
        public String protocol;
        public String host;
        public String path;

        public ParsedUrl(String host, String path) {
            protocol = null;
            this.host = host;
            this.path = path;
        }

        public ParsedUrl(URL url) {
            protocol = url.getProtocol();
            host = url.getHost();
            path = url.getPath();
        }
    }
}
