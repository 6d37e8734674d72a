/*
 * JSON model of one plugin entry: label and class_name are required keys, while parameter is
 * optional and defaults to null.
 */
package unnamed;

public final class PluginElement extends JsonModel {

    @JsonModel.Key(name = "label", required = true)
    public String label;

    @JsonModel.Key(name = "class_name", required = true)
    public String className;

    @JsonModel.Key(name = "parameter", required = false)
    public String parameter = null;
}
