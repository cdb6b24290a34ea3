// Stand-in for DBFlow 4.x (not served by the registry): java.sql.Date stored as epoch millis.
package com.raizlabs.android.dbflow.converter;

import java.sql.Date;

public class SqlDateConverter extends TypeConverter<Long, Date> {
    @Override
    public Long getDBValue(Date model) {
        return model == null ? null : model.getTime();
    }

    @Override
    public Date getModelValue(Long data) {
        return data == null ? null : new Date(data);
    }
}
