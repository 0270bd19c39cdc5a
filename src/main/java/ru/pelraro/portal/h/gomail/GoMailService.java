package ru.pelraro.portal.h.gomail;

import b.a.u;

import e.c.c_2;
import e.c.e_2;
import e.c.i;
import e.c.o;
import e.c.t;

import ru.pelraro.portal.ui.search.suggestions.model.DeleteHistoryApiResponse;

public interface GoMailService {

    /**
     * value is bound to q, cookie to the Cookie header and csrfToken to _gocsrf.
     */
    @e_2
    @o(a = "api/v1/sg_history/delete")
    u<DeleteHistoryApiResponse> deleteSuggestionHistory(@t(a = "q") String value, @i(a = "Cookie") String cookie, @c_2(a = "_gocsrf") String csrfToken);
}
