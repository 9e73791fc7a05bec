/*
 * Opens the next screen when a study category row is tapped. The destination depends on the owning
 * adapter's isMaterial flag and on the category's type. In material mode every tap goes to
 * Subjects, with the category type passed as m_type. Otherwise types 1 and 4 open
 * StudyMaterialCategories, and every other type opens StudyMaterials along with the category's
 * special flag.
 */
package app.study.material;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.Home.StudyMaterial.StudyMaterialCategories;
import com.alsavia.pragathi.Home.StudyMaterial.StudyMaterials;
import com.alsavia.pragathi.Home.Subjects.Subjects;
import com.alsavia.pragathi.Model.StudyCategoryModel;

public class CategoryClickListener implements View.OnClickListener {

    public final StudyCategoryAdapter adapter;
    public final StudyCategoryModel category;

    public CategoryClickListener(StudyCategoryAdapter adapter, StudyCategoryModel category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        // Material mode does not route by category type; it only forwards that type, together with
        // the adapter's isLearning flag.
        if (adapter.isMaterial){
            Intent intent=new Intent(adapter.context,Subjects.class);
            intent.putExtra("type",15);
            intent.putExtra("m_type",category.getType());
            intent.putExtra("is_material",true);
            intent.putExtra("isLearning",adapter.isLearning);
            adapter.context.startActivity(intent);
        }else {
            if (category.getType()==1 || category.getType()==4){
                Intent intent=new Intent(adapter.context, StudyMaterialCategories.class);
                intent.putExtra("type",category.getType());
                adapter.context.startActivity(intent);
            }
            else {
                Intent intent=new Intent(adapter.context, StudyMaterials.class);
                intent.putExtra("type",category.getType());
                intent.putExtra("special",category.isSpecial());
                adapter.context.startActivity(intent);
            }
        }
    }
}
