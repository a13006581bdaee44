package com.aliyun.vodplayer.media;

/**
 * Stand-in for the Aliyun video player SDK, which no registry serves: a video source given by a
 * local file path, built with {@link AliyunLocalSourceBuilder}.
 */
public class AliyunLocalSource {
    private final String source;
    private final String title;

    private AliyunLocalSource(String source, String title) {
        this.source = source;
        this.title = title;
    }

    public String getSource() { return source; }

    public String getTitle() { return title; }

    public static class AliyunLocalSourceBuilder {
        private String source;
        private String title;

        public void setSource(String source) { this.source = source; }

        public void setTitle(String title) { this.title = title; }

        public AliyunLocalSource build() {
            return new AliyunLocalSource(source, title);
        }
    }
}
