/*
 * Maps one row of tbTopico through JPA: a title, a many-to-one link to its Forum, and the inverse
 * one-to-many list of its Post rows. Links are changed through the setters, and the Post side
 * decides what is written for the list.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * A topic of a Forum. Post owns the foreign key of the post list, which loads lazily.
 */
@Entity
@Table(name = "tbTopico")
public class Topico implements Serializable {

	private static final long serialVersionUID = 7140268046802906851L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idTopico", nullable = false, unique = true)
	private long id;

	@Column(name = "titulo")
	private String titulo;

	/**
	 * No cascade is declared, so the Forum must already be persistent, or null, when this entity
	 * is flushed.
	 */
	@ManyToOne
	@JoinColumn(name = "idForum")
	private Forum forum;

	/**
	 * This is the inverse side, so adding a Post to this list alone writes nothing to the
	 * database. The Post's topico field must be set for the link to be saved.
	 */
	@OneToMany(mappedBy = "topico")
	private List<Post> post;

	public Topico() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public Forum getForum() {
		return forum;
	}

	public void setForum(Forum forum) {
		this.forum = forum;
	}

	public List<Post> getPost() {
		return post;
	}

	public void setPost(List<Post> post) {
		this.post = post;
	}

}
