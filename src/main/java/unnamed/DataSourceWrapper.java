package unnamed;

public final class DataSourceWrapper extends ForwardingSource {
    public DataSourceWrapper(DataSource dataSource) {
        super(dataSource);
    }
}
