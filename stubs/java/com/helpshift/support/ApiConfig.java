// Stand-in for the Helpshift SDK's conversation options (not served here): keeps the custom issue
// fields it is built with.
package com.helpshift.support;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only the custom issue fields map, kept by reference; toString prints each as key=[values]
 * inside braces.
 */
public final class ApiConfig {
    private final Map<String, String[]> customIssueFields;

    private ApiConfig(Map<String, String[]> customIssueFields) {
        this.customIssueFields = customIssueFields;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (Map.Entry<String, String[]> field : customIssueFields.entrySet()) {
            text.append(' ').append(field.getKey()).append('=').append(Arrays.toString(field.getValue()));
        }
        return text.append(" }").toString();
    }

    public static final class Builder {
        private Map<String, String[]> customIssueFields = new HashMap<>();

        public Builder setCustomIssueFields(Map<String, String[]> fields) {
            customIssueFields = fields;
            return this;
        }

        public ApiConfig build() {
            return new ApiConfig(customIssueFields);
        }
    }
}
