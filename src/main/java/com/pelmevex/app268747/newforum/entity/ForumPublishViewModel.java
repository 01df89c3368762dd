/*
 * A ViewModel that keeps a Person created in its constructor; getPerson returns it and setPerson
 * replaces it.
 */
package com.pelmevex.app268747.newforum.entity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ForumPublishViewModel extends ViewModel {

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    private Person person;
    private MutableLiveData<Person> mNameListData = new MutableLiveData<Person>();



    public ForumPublishViewModel() {
        super();
        // person is non-null from construction, so getPerson returns a value before setPerson is
        // ever called.
        person = new Person("demo","18");
    }

}
