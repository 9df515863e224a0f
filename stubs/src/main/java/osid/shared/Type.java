/* Stand-in for the OSID 1.0 API, written from this project's callers: only what they use. */
package osid.shared;

/** A type is named by its domain, authority and keyword; two types with the same three are equal. */
public abstract class Type implements java.io.Serializable {
    private final String domain;
    private final String authority;
    private final String keyword;
    private final String description;

    protected Type(String domain, String authority, String keyword) {
        this(domain, authority, keyword, "");
    }

    protected Type(String domain, String authority, String keyword, String description) {
        this.domain = domain;
        this.authority = authority;
        this.keyword = keyword;
        this.description = description;
    }

    public String getDomain() {
        return domain;
    }

    public String getAuthority() {
        return authority;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getDescription() {
        return description;
    }

    public boolean isEqual(Type type) {
        return type != null && java.util.Objects.equals(domain, type.getDomain())
            && java.util.Objects.equals(authority, type.getAuthority())
            && java.util.Objects.equals(keyword, type.getKeyword());
    }

    public boolean equals(Object other) {
        return other instanceof Type && isEqual((Type) other);
    }

    public int hashCode() {
        return java.util.Objects.hash(domain, authority, keyword);
    }
}
